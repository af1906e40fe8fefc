package unnamed

import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailViewModel

/**
 * Function reference that runs [DisconnectCoroutine] through the receiver's update call.
 */
class SettingsViewModelFunctionRef(private val receiver: SettingsCustomMcpDetailViewModel) : () -> Unit {
    override fun invoke() {
        // Each call builds a new DisconnectCoroutine with a null continuation.
        receiver.runUpdate(DisconnectCoroutine(receiver, null), false)
    }
}
