package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.content.ContextCompat
import com.lorleto.prirelia.common.ui.settings.devices.SettingsScanActivity

/**
 * The QR scan screen's content: the scan page, enabled once the camera permission is granted; a
 * scan the server accepts is handed back to the screen's caller, and the page's close ends the
 * screen.
 */
@Composable
fun SettingsScanScreen(activity: SettingsScanActivity) {
    // Read before the permission check is set up and passed on as-is, so it may be null.
    val liveGranted = activity.granted.value
    // The permission check (ScanPermissionCheck): a camera permission the system already holds
    // counts as granted, whatever the request answered.
    LaunchedEffect(liveGranted) {
        if (liveGranted != true && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.granted.value = true
        }
    }
    // Only an exact true counts as granted; null and false both give false.
    val granted = activity.granted.value == true
    SettingsScanPage(
        enabled = granted,
        // OnScanCallback: the accepted code is the screen's result.
        onScan = { code -> activity.setResult(android.app.Activity.RESULT_OK, android.content.Intent().putExtra("qr_code", code)) },
        onDismiss = { activity.finish() },
    )
}
