package unnamed

import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailViewModel

class SettingsCustomMcpDeleteCoroutine(private val viewModel: SettingsCustomMcpDetailViewModel) :
    suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Deletes the connector by the view model's connectorId, passing null as the second
        // argument.
        return viewModel.repository.executeUnit(DeleteMcpConnectorAction(viewModel.connectorId, null))

    }
}
