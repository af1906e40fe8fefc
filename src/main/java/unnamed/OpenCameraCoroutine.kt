package unnamed

import android.Manifest
import android.content.pm.PackageManager
import com.lorleto.prirelia.common.ui.note.add.scan.AddScanActivity

/**
 * 打开相机。
 *
 * 先检查相机权限，未授权则弹出权限说明弹窗并等待结果。结果为否则关闭页面；
 * 否则尝试请求相机权限，未能发起请求时关闭提示弹窗并将权限状态置为 false。
 */
private suspend fun openCameraCoroutine(activity: AddScanActivity, context: AddScanActivity) {
    val hasPermission = if (PermissionHelper.checkPermission(
            activity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        true
    } else {
        // With no activity found, permission counts as denied and the page closes.
        val act = NoteLikeSheetContent.findActivity(activity)
        act?.let {
            val fm = it.supportFragmentManager
            // The dialog is shown only while the fragment manager can still commit and none with
            // this tag exists; otherwise permission counts as denied.
            if (!fm.isStateSaved && fm.findFragmentByTag("CameraPermissionDialog") == null) {
                val dialog = ComposeDialogFragment()
                dialog.show(fm, "CameraPermissionDialog")
                val result = dialog.dismissHandler.awaitDismiss()
                result as Boolean
            } else {
                false
            }
        } ?: false
    }
    if (!hasPermission) {
        context.finish()
    } else if (!NotificationPermissionUtil.tryLaunchPermission(
            context.scanLauncher,
            Manifest.permission.CAMERA
        )
    ) {
        // If the request cannot be launched, the loading popup is cleared and permission state set
        // to false.
        DialogUtils.loadingPopup?.dismiss()
        DialogUtils.loadingPopup = null
        context.permissionState.value = false
    }
}
