package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/**
 * Checks the CAMERA permission and, when it is missing, shows the camera
 * permission dialog and waits for its answer. When the permission is
 * already granted or the dialog is confirmed, the CAMERA permission is
 * handed to [permissionCallback].
 */
internal class CameraPermissionRequest(
    private val context: Context,
    private val permissionCallback: LauncherResultObserver<String, Boolean>,
) {

    suspend fun run() {
        // An existing grant skips the dialog and goes straight to the callback.
        val granted = if (PermissionHelper.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            val activity = NoteLikeSheetContent.findActivity(context)
            if (activity == null) {
                false
            } else {
                val fm = activity.supportFragmentManager
                // Showing a dialog after state is saved throws, and the tag check keeps a second
                // dialog from stacking. Both cases count as not granted.
                if (fm.isStateSaved || fm.findFragmentByTag("CameraPermissionDialog") != null) {
                    false
                } else {
                    val dialog = ComposeDialogFragment()
                    dialog.show(fm, "CameraPermissionDialog")
                    dialog.dismissHandler.await()
                }
            }
        }
        // A denial, or a run with no activity, calls nothing.
        if (granted) permissionCallback.onResult(Manifest.permission.CAMERA)
    }
}
