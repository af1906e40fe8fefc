/*
 * Shows one of two firmware screens, chosen by a flag read from appContainer. With the flag on,
 * the screen needs a live device connection: the activity finishes at creation if no device is
 * connected, and again whenever the connection state collected in Compose turns false. With the
 * flag off, it shows a download-and-install screen wired to the view model, and asks the view
 * model to connect the current device on first composition and on every resume. onCreate and
 * onResume both stop early when finishIfDisabled returns true.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.os.Bundle

import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import unnamed.BaseActivity
import unnamed.RingDeviceManagerHolder as RingDeviceManager
import unnamed.RingDeviceViewModel

class SettingsFirmwareUpgradeActivity : BaseActivity() {

    /**
     * Lazy, so the flag is read once, and the same value decides both the branch in onCreate and
     * the reconnect in onResume.
     */
    private val upgradeEnabled by lazy { appContainer.firmwareUpgradeEnabled() }
    val viewModel: RingDeviceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (finishIfDisabled()) return

        if (upgradeEnabled) {
            // Nothing to show without a connected device
            if (!RingDeviceManager.getInstance(this).connection.isConnected.value) {
                finish()
                return
            }
            setContentWrapper {
                val isConnected by RingDeviceManager.getInstance(this).connection.isConnected.collectAsState()
                // Leave the screen as soon as the device disconnects
                LaunchedEffect(isConnected) {
                    if (!isConnected) {
                        finish()
                    }
                }
                FirmwareUpgradeScreen(
                    viewModel = viewModel,
                    onBack = ::finish,
                )
            }
        } else {
            setContentWrapper {
                // The Unit key runs this once when the content enters composition, not on each
                // recomposition.
                LaunchedEffect(Unit) {
                    viewModel.connectCurrentDevice()
                }
                FirmwareDownloadScreen(
                    viewModel = viewModel,
                    onCheckForUpdate = { viewModel.checkForUpdate() },
                    onDownload = { info, onProgress ->
                        viewModel.repository.downloadFirmware(info, onProgress)
                    },
                    onInstall = { file, info -> viewModel.installFirmware(file, info) },
                    onBack = ::finish,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (finishIfDisabled()) return

        // Only the download branch reconnects here, because the other branch already follows the
        // live connection state.
        if (!upgradeEnabled) {
            lifecycleScope.launch {
                viewModel.connectCurrentDevice()
            }
        }
    }
}
