package unnamed

import android.app.Activity

/** Runs a ring scan or connect once the Bluetooth permissions it needs are granted, asking for them first. */
object RingConnector {
    @JvmStatic
    fun connect(activity: Activity, onGranted: () -> Unit) {
        if (PermissionHelper.isGranted(activity)) onGranted() else PermissionHelper.request(activity) {}
    }
}
