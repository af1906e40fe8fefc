package unnamed

import android.app.Activity
import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity

/** Runs a ring scan or connect once the Bluetooth permissions it needs are granted, asking for them first. */
object RingConnector {
    @JvmStatic
    fun connect(activity: Activity, onGranted: () -> Unit) {
        if (PermissionHelper.isGranted(activity)) onGranted() else {
            // Run by the screen once the user has answered the request and granted it.
            (activity as? RingConnectActivity)?.pendingConnect = onGranted
            PermissionHelper.request(activity) {}
        }
    }
}
