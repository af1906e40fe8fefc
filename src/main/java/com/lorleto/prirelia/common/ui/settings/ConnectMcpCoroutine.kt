/*
 * Runs the connect call for this connector on the IO dispatcher and ignores the reply if
 * requestVersion or the account hash changed meanwhile. Otherwise it maps the reply to a
 * ConnectionState2, writes it into a copy of the loading content, and then reloads or sends an
 * authorization event.
 */
package com.lorleto.prirelia.common.ui.settings

import java.net.URI
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.ConnectorSession
import unnamed.getClientInfo
import unnamed.ErrorMessageMapper
import unnamed.McpCustomConnectorConnectResult
import com.lorleto.prirelia.R

internal suspend fun SettingsCustomMcpDetailViewModel.connectMcp(
    requestId: Long,
    requestServerUrl: String,
    loadingState: ConnectorUiState.Content,
) {
    val result = withContext(Dispatchers.IO) {
        repository.requestMcpData(McpCustomConnectorConnectResult::class.java) { c, token ->
            c.configApi.connectCustomConnector(ConnectorSession(c.getClientInfo(), token, connectorId))
        }
    }

    // Drop the result of a superseded request or of another account.
    if (requestId != requestVersion || requestServerUrl != repository.oauthAccountHash()) {
        return
    }

    val connectionResult = when {
        result is ApiResult.Success -> {
            // authorizationRequired is nullable: false means connected, true needs a usable URL,
            // and null counts as a connect error.
            when (result.data.authorizationRequired) {
                false -> ConnectionState2.Connected
                true -> {
                    val authorizationUrl = result.data.authorizationUrl.orEmpty()
                    // A missing URL becomes an empty string and a malformed one makes URI throw,
                    // which runCatching turns into null; either way canNavigate is false.
                    val redirectUri = runCatching { URI(authorizationUrl) }.getOrNull()
                    // Only plain https URLs with a host and without user info may be opened.
                    val canNavigate = redirectUri?.scheme?.lowercase(Locale.ROOT) == "https" &&
                        redirectUri?.host?.isNotBlank() == true &&
                        redirectUri?.userInfo == null
                    when {
                        canNavigate -> ConnectionState2.AuthorizationRequired(authorizationUrl)
                        else -> ConnectionState2.Failed(R.string.settings_custom_mcp_oauth_failed)
                    }
                }
                // A non-success reply uses the mapper's message, or the generic connect-failed
                // string when the mapper returns null.
                null -> ConnectionState2.Failed(R.string.settings_custom_mcp_connect_error)
            }
        }
        else -> ConnectionState2.Failed(
            ErrorMessageMapper.messageResFor(result)
                ?: R.string.settings_custom_mcp_connect_failed
        )
    }

    uiState.value = loadingState.copy(connectionResult = connectionResult)
    when (connectionResult) {
        // Idle is never produced above, so Connected and Failed both reload here.
        ConnectionState2.Connected -> launchReload(initialLoad = true)
        is ConnectionState2.AuthorizationRequired -> {
            // The event is sent only when the loading state's connectionStatus is 1; otherwise the
            // URL stays only in the state.
            if (loadingState.connector.connectionStatus == 1) {
                eventChannel.send(ActionEvent.Authorization(connectionResult.url))
            }
        }
        is ConnectionState2.Failed -> launchReload(initialLoad = true)
        ConnectionState2.Idle -> Unit
    }
}
