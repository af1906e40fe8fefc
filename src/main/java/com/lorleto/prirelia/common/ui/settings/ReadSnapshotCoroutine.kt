/*
 * Loads the connector list on the IO dispatcher and publishes content, Error or a Deleted event
 * for connectorId. A refresh that has prior content keeps it on screen, other loads show Loading,
 * and the reply is ignored if requestVersion or the account hash changed. The flags decide how the
 * connection status is derived.
 */
package com.lorleto.prirelia.common.ui.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.ConnectorOAuthOutcome
import unnamed.queryConnectorRecovery
import com.lorleto.prirelia.R

internal suspend fun SettingsCustomMcpDetailViewModel.readSnapshot(
    isRefresh: Boolean,
    previousState: ConnectorUiState.Content?,
    updateStatusMessage: Boolean,
    requestId: Long,
    requestServerUrl: String,
    synchronizeOAuthState: Boolean,
    preserveStatusMessage: Boolean,
    customConnectorOAuthOutcome: ConnectorOAuthOutcome?,
    refreshAfter: Boolean,
) {
    if (isRefresh && previousState != null) {
        // A refresh with prior content and updateStatusMessage false leaves uiState untouched
        // while loading.
        if (updateStatusMessage) {
            uiState.value = previousState.copy(isBusy = true, isConnecting = true)
        }
    } else {
        uiState.value = ConnectorUiState.Loading
    }

    val result = queryConnectorRecovery {
        withContext(Dispatchers.IO) { repository.getMcpCustomConnectors() }
    }
    if (requestId != requestVersion || requestServerUrl != repository.oauthAccountHash()) {
        return
    }
    val snapshotAvailable = result is ApiResult.Success
    // singleOrNull gives null for no match and for duplicate ids, so both end in Deleted when the
    // list loaded.
    val connector = (result as? ApiResult.Success)
        ?.data
        ?.singleOrNull { it.connectorId == connectorId }

    when {
        connector != null -> {
            val connectionResult = when {
                // Flags are checked in order: with synchronizeOAuthState and connectionStatus 1
                // the result is Connected, whatever the other flags say.
                synchronizeOAuthState -> when {
                    connector.connectionStatus == 1 ->
                        ConnectionState2.Connected
                    else -> previousState?.connectionResult ?: ConnectionState2.Idle
                }
                preserveStatusMessage -> previousState?.connectionResult ?: ConnectionState2.Idle
                updateStatusMessage -> OAuthErrorMessages.toStatusMessage(
                    result = customConnectorOAuthOutcome,
                    connected = connector.connectionStatus == 1,
                    loaded = true,
                )
                else -> previousState?.connectionResult ?: ConnectionState2.Idle
            }
            uiState.value = ConnectorUiState.Content(connector, connectionResult = connectionResult)
            // reload runs only after the fresh content is published.
            if (refreshAfter) reload()
        }
        snapshotAvailable -> eventChannel.send(ActionEvent.Deleted)
        // A failed load with prior content keeps that content and clears the busy flags.
        previousState != null -> {
            uiState.value = previousState.copy(
                isBusy = false,
                isConnecting = false,
                connectionResult = if (updateStatusMessage) {
                    OAuthErrorMessages.toStatusMessage(customConnectorOAuthOutcome, connected = false, loaded = false)
                } else {
                    previousState.connectionResult
                },
            )
        }
        else -> {
            // Without prior content a failed load shows Error; the failure message is sent only
            // when updateStatusMessage is set.
            uiState.value = ConnectorUiState.Error
            if (updateStatusMessage) {
                eventChannel.send(ActionEvent.ActionFailed(R.string.settings_custom_mcp_load_failed))
            }
        }
    }
}
