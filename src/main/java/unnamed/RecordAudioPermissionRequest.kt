/*
 * Suspends until the microphone permission question is settled and returns whether it was granted.
 * Permission that is already granted returns at once. Otherwise, an explanation dialog fragment is
 * shown, or an existing one is reused, and its answer is awaited. The system request then goes
 * through the launcher, and the grant result is read from permissionUpdates. After a denial where
 * Android reports no rationale, the user is offered a shortcut to the app's settings page.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.lorleto.prirelia.R
import androidx.activity.compose.ManagedActivityResultLauncher

suspend fun requestRecordAudioPermission(context: Context, host: FragmentActivity?, launcher: ManagedActivityResultLauncher<String, Boolean>, permissionUpdates: MutableEventFlow<Boolean>): Boolean {
    if (PermissionHelper.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
        return true
    }

    // Without a usable fragment manager the explanation dialog is skipped and the system request goes ahead.
    val proceed = if (host != null && !host.supportFragmentManager.isStateSaved) {
        // Looking up the tag first means a second call while the dialog is open awaits that same
        // dialog rather than stacking another.
        val existing = host.supportFragmentManager.findFragmentByTag("RecordAudioPermissionDialog")
        if (existing is RecordAudioPermissionDialog) {
            CollectUtils.awaitValue(existing.result) as Boolean
            } else {
                val dialog = RecordAudioPermissionDialog()
                dialog.show(host.supportFragmentManager, "RecordAudioPermissionDialog")
                CollectUtils.awaitValue(dialog.result) as Boolean
        }
    } else {
        true
    }
    // Declining the explanation returns false without ever showing the system prompt.
    if (!proceed) {
        return false
    }

    val permitted = NotificationPermissionUtil.requestPermission(
        launcher,
        Manifest.permission.RECORD_AUDIO,
        context,
        R.string.permission_mic_title,
        R.string.permission_mic_message,
    )
    // On a false result, the shared loading popup is dismissed and its static reference cleared
    // before returning.
    if (!permitted) {
        val popup = AlertDialogHelper.loadingPopup
        popup?.dismiss()
        AlertDialogHelper.loadingPopup = null
        return false
    }

    // The launcher's answer arrives through permissionUpdates, so this suspends until the next
    // value is emitted.
    val result = CollectUtils.awaitValue(permissionUpdates) as Boolean
    if (!result && host != null) {
        val activity = host
        // After a denial, no rationale means the system will not ask again, so only then is the
        // settings route offered.
        if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            AlertDialogHelper.showConfirmDialogWithDefaults(
                activity,
                activity.getString(R.string.permission_mic_denied),
                activity.getString(R.string.permission_mic_denied_message),
                activity.getString(R.string.dialog_go_to_setting),
                activity.getString(R.string.dialog_cancel),
                object : AlertDialogHelper.IOnConfirmDialogButtonClick {
                    override fun onConfirmButtonClick() {
                        // The package URI makes the settings screen open on this app's own details
                        // page.
                        val targetIntent = Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.packageName, null)
                        )
                        activity.startActivity(targetIntent)
                    }

                    override fun onCancelButtonClick() {
                    }
                },
            )
        }
    }
    // The granted flag is returned whether or not the settings dialog was shown.
    return result
}
