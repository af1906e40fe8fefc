/*
 * Draws one custom MCP connector's detail page from a ConnectorUiState, which is Loading, Error or
 * Content. Loading shows a text, and Error shows a failure text with a retry. Content shows a card
 * with the name, the endpoint, the connected status and the outcome of the last connect, then the
 * action buttons below it. The screen keeps no state of its own: every button only raises a
 * callback, and the page changes only when the caller publishes a new state. All the bottom
 * buttons share one enabled flag taken from isBusy.
 */
package com.lorleto.prirelia.common.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import unnamed.McpCustomConnector
import unnamed.SettingsCard
import unnamed.SettingsTopBar

/**
 * The custom MCP detail page (written from its compiled body, McpDetailComposable): the connector,
 * its connection and what the last connect said, with connect or authorize, disconnect, edit and
 * delete; a failed load offers to load again.
 */
@Composable
fun McpDetailScreen(
    state: ConnectorUiState,
    onBack: () -> Unit,
    onReload: () -> Unit,
    onConnectionAction: () -> Unit,
    onConnect: () -> Unit,
    onDisconnect: (McpCustomConnector) -> Unit,
    onEdit: (McpCustomConnector) -> Unit,
    onDelete: (McpCustomConnector) -> Unit,
) {
    // The horizontal padding wraps the top bar as well as the body, so every branch below is inset
    // the same way.
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        SettingsTopBar(title = stringResource(R.string.custom_mcp_detail_title), onBack = onBack)
        // The when is exhaustive over the three states: Loading and Error are matched by equality,
        // and Content is matched by type so that its connector and result can be read.
        when (state) {
            ConnectorUiState.Loading -> Text(stringResource(R.string.settings_mcp_loading))
            ConnectorUiState.Error -> {
                Text(stringResource(R.string.settings_custom_mcp_load_failed))
                // Retry only calls onReload, so the page stays in Error until the caller emits
                // Loading or Content.
                Button(onClick = onReload) { Text(stringResource(R.string.custom_mcp_retry)) }
            }
            is ConnectorUiState.Content -> {
                val connector = state.connector
                // Only a connectionStatus of exactly 1 counts as connected; any other value shows
                // the not-connected text and the Connect button.
                val connected = connector.connectionStatus == 1
                SettingsCard {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(connector.name)
                        Text(connector.endpoint)
                        Text(stringResource(if (connected) R.string.custom_mcp_connected else R.string.custom_mcp_not_connected))
                        // Only Failed and AuthorizationRequired draw anything here, and any other
                        // result leaves the card at three lines. The authorization button calls
                        // onConnectionAction, not onConnect, and its enabled state does not depend
                        // on isBusy.
                        when (val result = state.connectionResult) {
                            is ConnectionState2.Failed -> Text(stringResource(result.messageRes))
                            is ConnectionState2.AuthorizationRequired ->
                                Button(onClick = onConnectionAction) { Text(stringResource(R.string.authorization_required)) }
                            else -> Unit
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
                // One flag gates every bottom button, so while the model is busy none of them can
                // start a second action.
                val idle = !state.isBusy
                // Exactly one of Disconnect or Connect is shown, and the choice follows the same
                // status check as the card's text.
                if (connected) {
                    // The disconnect, edit and delete callbacks get the connector object read in
                    // this composition.
                    OutlinedButton(onClick = { onDisconnect(connector) }, enabled = idle, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.custom_mcp_disconnect_button))
                    }
                } else {
                    // onConnect takes no connector, so the caller has to know which one is open.
                    // The label follows isConnecting, while enabled follows isBusy alone; the two
                    // flags are read independently.
                    Button(onClick = onConnect, enabled = idle, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(if (state.isConnecting) R.string.custom_mcp_connecting else R.string.custom_mcp_connect))
                    }
                }
                OutlinedButton(onClick = { onEdit(connector) }, enabled = idle, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.custom_mcp_edit))
                }
                OutlinedButton(onClick = { onDelete(connector) }, enabled = idle, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.custom_mcp_delete))
                }
            }
        }
    }
}
