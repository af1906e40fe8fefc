/*
 * Shows the firmware version screen and reloads the version from the view model on every resume.
 * The screen gets a launcher for a child activity, and this activity finishes as well when that
 * child returns RESULT_OK.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import unnamed.HiltActivityBase
import unnamed.RingDeviceViewModel

class SettingsFirmwareVersionActivity : HiltActivityBase() {

    private val viewModel: RingDeviceViewModel by viewModels()

    /**
     * Registered in a property initializer, so registration happens before the activity starts,
     * which activity-result registration requires.
     */
    private val resultLauncher = registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        callback = { result ->
            if (result.resultCode == RESULT_OK) {
                finish()
            }
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (finishIfDisabled()) return

        setContentWrapper {
            FirmwareVersionScreen(
                activity = this@SettingsFirmwareVersionActivity,
                viewModel = viewModel,
                upgradeResultLauncher = resultLauncher,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (finishIfDisabled()) return

        // Runs after onCreate and again after returning from the child activity, so the version
        // shown is refreshed each time.
        lifecycleScope.launch {
            viewModel.loadFirmwareVersion()
        }
    }
}
