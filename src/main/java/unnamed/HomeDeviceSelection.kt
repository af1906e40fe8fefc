/*
 * Stores, per device id, whether a ring or a card is chosen for the home screen, using shared
 * preferences. It exposes a revision counter that rises on each stored change so observers can
 * reload.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object HomeDeviceSelection {
    val revision = MutableStateFlow(0)
    val revisionFlow: StateFlow<Int> = revision.asStateFlow()

    fun getHomeDeviceKind(context: Context, deviceId: String): DeviceType? {
        if (deviceId.isBlank()) return null
        val stored = context.applicationContext
            .getSharedPreferences("home_device_selection", 0)
            .getString("home_device_kind_$deviceId", null)
        // An absent value, or any stored value other than "ring" or "card", reads as null.
        return when (stored) {
            "ring" -> DeviceType.RING
            "card" -> DeviceType.CARD
            else -> null
        }
    }

    fun setHomeDeviceKind(activity: BaseActivity, deviceId: String, kind: DeviceType) {
        // Blank ids return early, as do writes that would not change the stored kind, so the
        // revision does not rise for them; any kind other than RING is stored as "card".
        if (deviceId.isBlank() || getHomeDeviceKind(activity, deviceId) == kind) return
        activity.applicationContext
            .getSharedPreferences("home_device_selection", 0)
            .edit()
            .putString(
                "home_device_kind_$deviceId",
                if (kind == DeviceType.RING) "ring" else "card"
            )
            .apply()
        // Bump the revision so observers reload the selection
        revision.value = revision.value + 1
    }
}
