/*
 * If camera permission is not yet granted, shows a confirmation dialog and waits for its answer;
 * when allowed, passes the camera permission to the selector's launcher.
 */
package unnamed

import android.Manifest
import android.content.Context

public suspend fun MediaSelector.requestCameraPermission(context: Context) {
    val allow = if (PermissionHelper.checkSelfPermission(context, Manifest.permission.CAMERA) == 0) {
        true
    } else {
        val activity = context.findActivity() ?: return
        val fm = activity.supportFragmentManager

        // Returns without asking once state is saved, since showing would fail then, or when this
        // dialog is already shown.
        if (fm.isStateSaved ||
            fm.findFragmentByTag("CameraPermissionDialog") != null
        ) {
            return
        }

        val dialog = ComposeDialogFragment()
        dialog.show(fm, "CameraPermissionDialog")
        val result = dialog.dismissHandler.await();
        result
    }
    if (allow) {
        NotificationPermissionUtil.tryLaunchPermission(
            cameraPermissionLauncher,
            Manifest.permission.CAMERA
        )
    }
}
