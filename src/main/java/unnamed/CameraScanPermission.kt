package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Start the scan.
 *
 * @param intent the scan action; it is started once the camera permission is granted.
 */
fun FragmentActivity.startCameraScan(intent: Intent) {
    val manager = supportFragmentManager
    // The tag check stops a repeat tap from starting a second flow while the permission fragment
    // is attached. After state is saved, fragment transactions cannot be committed, so nothing
    // starts.
    if (!manager.isStateSaved && manager.findFragmentByTag("CameraScanPermissionFragment") == null) {
        lifecycleScope.launch {
            val isConfirmed =
                when (ContextCompat.checkSelfPermission(this@startCameraScan, Manifest.permission.CAMERA)) {
                    // Already granted, so the explanation dialog is skipped.
                    PackageManager.PERMISSION_GRANTED -> true
                    else -> {
//w                         // With no activity, or when the dialog cannot be shown, the flow ends as
//w                         // if declined.
//w                         val activity = this@startCameraScan.findActivity()
//w                         if (activity == null) {
//w                             false
//w                         } else {
//w                             val activityManager = activity.supportFragmentManager
//w                             if (!activityManager.isStateSaved &&
//w                                 activityManager.findFragmentByTag("CameraPermissionDialog") == null
//w                             ) {
//w                                 val dialog = CameraPermissionDialog()
//w                                 dialog.show(activityManager, "CameraPermissionDialog")
//w                                 // Suspends until the user answers the explanation dialog.
//w                                 dialog.result.await()
//w                             } else {
//w                                 false
//w                             }
//w                         }
                        false // the explaining dialog (CameraPermissionDialog) stands nowhere
                    }
                }

            when {
                isConfirmed -> {
                    // The permission is checked again after the dialog. If it is still not
                    // granted, the system request goes through a fragment that carries the intent.
                    when (ContextCompat.checkSelfPermission(this@startCameraScan, Manifest.permission.CAMERA)) {
                        PackageManager.PERMISSION_GRANTED -> startActivity(intent)
//w                         else -> manager.launchPermissionChecker(Manifest.permission.CAMERA, intent)
                        else -> {} // its permission fragment (CameraScanPermissionFragment) stands nowhere
                    }
                }
                else -> {
                    /* do nothing */
                }
            }
        }
    }
}

//w /**
//w  * Launch a permission checker fragment.
//w  *
//w  * Adds a [CameraScanPermissionFragment] carrying [intent] and launches its request for
//w  * [permission]; the fragment is removed again when the request cannot be launched.
//w  *
//w  * @param permission the permission to check
//w  * @param intent the scan intent handed to the fragment
//w  */
//w private fun FragmentManager.launchPermissionChecker(
//w     permission: String,
//w     intent: Intent,
//w ) {
//w     if (!isStateSaved && findFragmentByTag("CameraScanPermissionFragment") == null) {
//w         CameraScanPermissionFragment()
//w             .also {
//w                 // Unlike a field, arguments survive the fragment being recreated.
//w                 it.arguments = Bundle().apply { putParcelable("scan_intent", intent) }
//w             }
//w             .let {
//w                 // commitNow attaches the fragment at once, so its permissionLauncher can be used
//w                 // on the next line.
//w                 beginTransaction()
//w                     .add(0, it, "CameraScanPermissionFragment")
//w                     .commitNow()
//w                 when (
//w                     NotificationPermissionUtil.tryLaunchPermission(
//w                         it.permissionLauncher,
//w                         permission,
//w                     )
//w                 ) {
//w                     // If the request could not be launched, the fragment is removed so its tag no
//w                     // longer blocks later scans.
//w                     false -> {
//w                         it.parentFragmentManager
//w                             .beginTransaction()
//w                             .remove(it)
//w                             .commitAllowingStateLoss()
//w                     }
//w                     else -> {
//w                         /* do nothing */
//w                     }
//w                 }
//w             }
//w     }
//w }
