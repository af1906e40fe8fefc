/*
 * Draws the custom MCP form for both creating and editing, from the view model's uiState flow.
 * Edit mode is chosen only by a non-null connectorId, which switches the title and can offer token
 * removal. Each field passes its changes to the view model through the Reference callback objects,
 * and the screen itself holds no form state. Save is enabled by CustomMcpCreateUiState.canSave, so
 * all validation lives there and not here.
 */
package com.lorleto.prirelia.common.ui.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import unnamed.ConnectorMode
import unnamed.SettingsTopBar

/** The custom MCP form (written from the activity's call): name, endpoint, access token, Save. */
@Composable
fun SettingsCustomMcpCreateScreen(activity: SettingsCustomMcpCreateActivity) {
    val viewModel = activity.viewModel
    // collectAsState recomposes the form on every emission, so each keystroke goes to the view
    // model and back before it shows in the field.
    val state by viewModel.uiState.collectAsState()
    // editing is derived from the state on each recomposition, not fixed when the screen opens.
    val editing = state.connectorId != null
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        SettingsTopBar(
            title = stringResource(if (editing) R.string.custom_mcp_edit_title else R.string.custom_mcp_create_title),
            onBack = FinishReference(activity),
        )
        OutlinedTextField(
            value = state.name, onValueChange = SetNameReference(viewModel), singleLine = true,
            label = { Text(stringResource(R.string.custom_mcp_name)) }, modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.endpoint, onValueChange = SetEndpointReference(viewModel), singleLine = true,
            label = { Text(stringResource(R.string.custom_mcp_endpoint)) }, modifier = Modifier.fillMaxWidth(),
        )
        // The clear button appears only while the token field has text, because a null
        // trailingIcon leaves the slot out entirely.
        OutlinedTextField(
            value = state.accessToken, onValueChange = SetTokenReference(viewModel), singleLine = true,
            label = { Text(stringResource(R.string.custom_mcp_access_token)) }, modifier = Modifier.fillMaxWidth(),
            trailingIcon = if (state.accessToken.isEmpty()) null else {
                { TextButton(onClick = ClearTokenReference(viewModel)) { Text(stringResource(R.string.custom_mcp_clear)) } }
            },
        )
        // Token removal is offered only when editing a connector that already has a token, and
        // only while tokenAction is not CLEAR, so the button disappears once CLEAR has been
        // chosen.
        if (editing && state.hasAccessToken && state.tokenAction != ConnectorMode.CLEAR) {
            TextButton(onClick = ClearAllReference(viewModel)) { Text(stringResource(R.string.custom_mcp_remove_token)) }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // For a new connector, name "a" and endpoint "b" enable Save. For an edit, the same filled
        // fields stay disabled until mcpFormDirty reports a change. isSaving disables Save in both
        // cases.
        Button(onClick = SaveConnectorReference(viewModel), enabled = state.canSave(), modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.custom_mcp_save))
        }
    }
}
