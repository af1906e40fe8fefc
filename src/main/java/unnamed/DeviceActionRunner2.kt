/*
 * Picks one action by kind. Kind 0 treats target as a settings devices activity and, if the
 * permission gate allows, launches hardware entry on the activity's scope. Any other kind invokes
 * target as a plain function.
 */
package unnamed

import com.lorleto.prirelia.common.ui.settings.devices.SettingsDevicesActivity
import kotlinx.coroutines.launch

class DeviceActionRunner2(
    private val target: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as SettingsDevicesActivity
                if (DevicePermissionGate.instance.computeEnabled(activity)) {
                    val managerHolder = activity.cardDeviceManagerHolderProvider.get()
                    activity.getOrCreateScope().launch {
                        HardwareEntryAccess(managerHolder, activity)()
                    }
                }
            }
            else -> (target as () -> Unit)()
        }
    }
}
