/*
 * Checks camera permission. When it is missing, the code shows a confirmation dialog and suspends
 * until the dialog returns a result. If the user refuses, the activity finishes; otherwise the
 * system permission request is launched.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import com.lorleto.prirelia.common.ui.settings.devices.SettingsScanActivity

suspend fun cameraPermissionCoroutine(
    self: SettingsScanActivity,
    activity: SettingsScanActivity,
) {

    val granted = PermissionHelper.checkSelfPermission(
        self,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    val act = if (granted) true else self.findActivity()?.let { resolved ->
        val fm = resolved.supportFragmentManager
        // The dialog is not shown after state is saved, since show would throw then, or while one
        // with this tag exists. Both cases, like a null activity, count as refusal.
        if (!fm.isStateSaved && fm.findFragmentByTag("CameraPermissionDialog") == null) {
            ComposeDialogFragment()
                .apply { show(fm, "CameraPermissionDialog") }
                .dismissHandler
                .awaitResult()
        } else false
    } ?: false

    if (!act) {
        activity.finish()
    } else {
        val request = NotificationPermissionUtil.tryLaunchPermission(
            activity.permissionRequest,
            Manifest.permission.CAMERA
        )
        // No request was launched, so the shared popup and the dialog-alive flag are cleared.
        if (!request) {
            DialogUtils.currentPopup?.dismiss()
            DialogUtils.currentPopup = null
            activity.isPermissionDialogAlive.value = false // 更新状态
        }

    }

}
