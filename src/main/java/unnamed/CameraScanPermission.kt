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
                        // With no activity, or when the dialog cannot be shown, the flow ends as
                        // if declined.
                        // findActivity (NoteLikeSheetContent's, out of the build) walks the
                        // context to its activity: the activity is itself.
                        val activity: FragmentActivity? = this@startCameraScan
                        if (activity == null) {
                            false
                        } else {
                            val activityManager = activity.supportFragmentManager
                            if (!activityManager.isStateSaved &&
                                activityManager.findFragmentByTag("CameraPermissionDialog") == null
                            ) {
                                val dialog = ComposeDialogFragment()
                                dialog.show(activityManager, "CameraPermissionDialog")
                                // Suspends until the user answers the explanation dialog.
                                dialog.dismissHandler.await()
                            } else {
                                false
                            }
                        }
                    }
                }

            when {
                isConfirmed -> {
                    // The permission is checked again after the dialog. If it is still not
                    // granted, the system request goes through a fragment that carries the intent.
                    when (ContextCompat.checkSelfPermission(this@startCameraScan, Manifest.permission.CAMERA)) {
                        PackageManager.PERMISSION_GRANTED -> startActivity(intent)
                        else -> manager.launchPermissionChecker(Manifest.permission.CAMERA, intent)
                    }
                }
                else -> {
                    /* do nothing */
                }
            }
        }
    }
}

/**
 * Launch a permission checker fragment.
 *
 * Adds a [CameraScanPermissionFragment] carrying [intent] and launches its request for
 * [permission]; the fragment is removed again when the request cannot be launched.
 *
 * @param permission the permission to check
 * @param intent the scan intent handed to the fragment
 */
private fun FragmentManager.launchPermissionChecker(
    permission: String,
    intent: Intent,
) {
    if (!isStateSaved && findFragmentByTag("CameraScanPermissionFragment") == null) {
        CameraScanPermissionFragment()
            .also {
                // Unlike a field, arguments survive the fragment being recreated.
                it.arguments = Bundle().apply { putParcelable("scan_intent", intent) }
            }
            .let {
                // commitNow attaches the fragment at once, so its permissionLauncher can be used
                // on the next line.
                beginTransaction()
                    .add(0, it, "CameraScanPermissionFragment")
                    .commitNow()
                when (
                    tryLaunchPermission(
                        it.permissionLauncher,
                        permission,
                    )
                ) {
                    // If the request could not be launched, the fragment is removed so its tag no
                    // longer blocks later scans.
                    false -> {
                        it.parentFragmentManager
                            .beginTransaction()
                            .remove(it)
                            .commitAllowingStateLoss()
                    }
                    else -> {
                        /* do nothing */
                    }
                }
            }
    }
}
