/*
 * Zero-argument callback asking the view model to run an update with
 * SettingsCustomMcpDeleteCoroutine and autoConnect enabled.
 */
package unnamed

import com.lorleto.prirelia.common.ui.settings.SettingsCustomMcpDetailViewModel

class SettingsRefreshFunction(
    private val receiver: SettingsCustomMcpDetailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.runUpdate(SettingsCustomMcpDeleteCoroutine(receiver), autoConnect = true)
    }
}
