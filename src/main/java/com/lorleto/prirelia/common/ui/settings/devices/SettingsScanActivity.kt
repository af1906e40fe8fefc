/*
 * Requests the camera permission on creation and shows the scan screen. granted holds the result:
 * null while the request is pending, then true or false. A false value shows a confirm dialog. Its
 * positive button resets granted to null and asks again, and its negative button finishes the
 * activity. The status bar icons are set to light.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope

import com.lorleto.prirelia.R
import kotlinx.coroutines.launch

import androidx.core.view.WindowCompat
import unnamed.HiltSettingsScanActivity
import unnamed.DialogUtils
import unnamed.SettingsScanScreen

class SettingsScanActivity : HiltSettingsScanActivity() {

    /**
     * This is Compose state, so each change restarts the LaunchedEffect keyed on it. Resetting it
     * to null before asking again makes a second denial a change from null to false, so the dialog
     * shows again. Without the reset, false to false would not restart the effect.
     */
    val granted = mutableStateOf<Boolean?>(null)

    // Register for result and store it as class level property
    private val permissionRequest: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        { isGranted ->
            granted.value = isGranted
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            permissionRequest.launch("android.permission.CAMERA")
        }
        // Light status bar icons over the camera's dark page.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        setContentWrapper {
            // A denied permission gets a dialog offering to retry or leave
            LaunchedEffect(granted.value) {
                if (granted.value == false) {
                    DialogUtils.showConfirmDialog(
                        this@SettingsScanActivity,
                        getString(R.string.tips),
                        getString(R.string.camera_permission_denied),
                        getString(R.string.camera_permission_retry),
                        getString(R.string.cancel),
                        onPositiveClick = {
                            granted.value = null
                            permissionRequest.launch("android.permission.CAMERA")
                        },
                        onNegativeClick = { finish() },
                    )
                }
            }
            SettingsScanScreen(activity = this)
        }
    }
}
