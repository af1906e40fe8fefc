package com.lorleto.prirelia.common.ui.settings.devices

import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import unnamed.DialogUtils
import unnamed.HiltSettingsScanActivity
import unnamed.NotificationPermissionUtil
import unnamed.SettingsScanScreen
import unnamed.ShareImageUi

class SettingsScanActivity : HiltSettingsScanActivity() {

    /**
     * null means no answer has arrived yet; only false leads to the retry dialog.
     */
    private val granted = mutableStateOf<Boolean?>(null)

    // Register for result and store it as class level property
    private val permissionRequest: ActivityResultLauncher<String> = NotificationPermissionUtil.register(
        this,
        ActivityResultContracts.RequestPermission(),
        { isGranted ->
            granted.value = isGranted
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Requested on every onCreate, including after the activity is recreated.
            permissionRequest.launch("android.permission.CAMERA")
        }
        ShareImageUi.applyWindowStyle(this, false)

        setContentCompat {
            // A denied permission gets a dialog offering to retry or leave
            LaunchedEffect(granted.value) {
                // Neither null nor true shows anything.
                if (granted.value == false) {
                    // The first action asks for the permission again; the second closes the
                    // screen.
                    DialogUtils.showConfirmDialog(
                        this@SettingsScanActivity,
                        getString(2132020222),
                        getString(2132018132),
                        getString(2132018133),
                        getString(2132018139),
                        { permissionRequest.launch("android.permission.CAMERA") },
                        { finish() },
                    )
                }
            }
            SettingsScanScreen(activity = this)
        }
    }
}
