package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import com.lorleto.prirelia.common.ui.note.add.scan.AddScanActivity

/**
 * 打开相机。
 *
 * 先检查相机权限，未授权则弹出权限说明弹窗并等待结果。结果为否则关闭页面；
 * 否则尝试请求相机权限，未能发起请求时关闭提示弹窗并将权限状态置为 false。
 */
private suspend fun openCameraCoroutine(activity: AddScanActivity, context: AddScanActivity) {
    val hasPermission = if (ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        true
    } else {
        // With no activity found, permission counts as denied and the page closes.
        // NoteLikeSheetContent.findActivity (out of the build) walks the context to its activity:
        // the screen is its own.
        val act: FragmentActivity? = activity
        act?.let {
            val fm = it.supportFragmentManager
            // The dialog is shown only while the fragment manager can still commit and none with
            // this tag exists; otherwise permission counts as denied.
            if (!fm.isStateSaved && fm.findFragmentByTag("CameraPermissionDialog") == null) {
                val dialog = ComposeDialogFragment()
                dialog.show(fm, "CameraPermissionDialog")
                dialog.dismissHandler.await()
            } else {
                false
            }
        } ?: false
    }
    if (!hasPermission) {
        context.finish()
    } else if (!tryLaunchPermission(context)) {
        // If the request cannot be launched, the loading popup is cleared and permission state set
        // to false.
        DialogUtils.loadingPopup?.dismiss()
        DialogUtils.loadingPopup = null
        context.permissionState.value = false
    }
}

/**
 * NotificationPermissionUtil.tryLaunchPermission (out of the build: its result types are in an
 * obfuscated form): launches the camera request, false when the launcher is not ready.
 */
private fun tryLaunchPermission(context: AddScanActivity): Boolean =
    try {
        context.scanLauncher.launch(Manifest.permission.CAMERA)
        true
    } catch (e: IllegalStateException) {
        e.printStackTrace()
        false
    }

/** The scan screen's start (the first commit lacks the class; written from AddScanActivity's launch): open the camera. */
class OpenCameraCoroutine(private val weakActivity: AddScanActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = openCameraCoroutine(weakActivity, weakActivity)
}
