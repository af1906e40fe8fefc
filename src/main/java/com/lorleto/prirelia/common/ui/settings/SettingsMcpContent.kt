/*
 * Shows the user's MCP access key from SettingsMcpViewModel's uiState, with its resource line when
 * there is one, and a reset button wired to resetApiKey. The key line picks between the key
 * itself, a loading text and a no-key text. The key sits in a selectable container so it can be
 * copied.
 */
package com.lorleto.prirelia.common.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import unnamed.SettingsCard
import unnamed.SettingsMcpViewModel
import unnamed.SettingsTopBar

/** The MCP page: the user's access key for MCP clients, and its reset. */
@Composable
fun SettingsMcpContent(viewModel: SettingsMcpViewModel, onBackClick: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        SettingsTopBar(title = stringResource(R.string.settings_mcp), onBack = onBackClick)
        SettingsCard {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.settings_mcp_access_key))
                // A null apiKey and a null accessKey both become an empty string, so the checks
                // below only need to test for emptiness.
                val key = state.apiKey?.accessKey.orEmpty()
                // SelectionContainer makes the key text selectable, so it can be copied by hand.
                SelectionContainer {
                    Text(
                        when {
                            // Order matters here: a present key wins even while isLoading is set,
                            // so a reload keeps showing the old key. The loading text appears only
                            // when there is no key yet.
                            key.isNotEmpty() -> key
                            state.isLoading -> stringResource(R.string.settings_mcp_loading)
                            else -> stringResource(R.string.settings_mcp_no_key)
                        }
                    )
                }
                // The resource line is left out when the resource is null or empty.
                state.apiKey?.resource?.takeIf { it.isNotEmpty() }?.let { Text(it) }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Reset calls the view model directly with no confirmation, and it is disabled only while
        // isResetting is set.
        Button(onClick = viewModel::resetApiKey, enabled = !state.isResetting, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.settings_mcp_reset))
        }
    }
}
