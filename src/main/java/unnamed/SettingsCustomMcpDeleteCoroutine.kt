/*
 * Suspend function that deletes the detail view model's custom connector through the repository
 * and returns its ApiResult.
 */
package unnamed

import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailViewModel

class SettingsCustomMcpDeleteCoroutine(private val viewModel: SettingsCustomMcpDetailViewModel) :
    suspend () -> ApiResult<Unit> {

    /**
     * executeUnit supplies the client and token. The session bundles client info, token and
     * connector id.
     */
    override suspend fun invoke(): ApiResult<Unit> {
        // Deletes the connector by the view model's connectorId.
        return viewModel.repository.executeUnit { c, token ->
            c.configApi.deleteCustomConnector(ConnectorSession(c.getClientInfo(), token, viewModel.connectorId))
        }
    }
}
