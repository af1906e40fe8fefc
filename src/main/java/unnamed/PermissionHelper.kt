package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The Bluetooth permissions the ring's scan and connection need. */
object PermissionHelper {
    private val permissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    fun isGranted(context: Context): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Asks for the permissions; [onRequested] runs once the request is made. */
    fun request(activity: Activity, onRequested: () -> Unit) {
        ActivityCompat.requestPermissions(activity, permissions, 1)
        onRequested()
    }

    /** Tells the user that the ring stays unconnected in the background until the permissions are granted. */
    fun showMissingNotice(activity: Activity) = ToastHelper.show(activity, com.lorleto.prirelia.R.string.ring_permissions_missing)
}
