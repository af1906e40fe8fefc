/*
 * Hosts the ring firmware update screen. A view model built around the shared ring device manager
 * feeds a composed start screen, whose start, dismiss and close actions go to the view model and
 * to the activity. Each resume reloads device information. Both creation and resume stop early
 * when finishIfDisabled returns true. Starting an update passes through a chain of guards before
 * runOta is launched.
 */
package com.lorleto.prirelia.common.ui.main.ring

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.viewModelScope
import com.prirelia.ring.sdk.ConnectionState
import kotlinx.coroutines.launch
import unnamed.BaseComposeActivity
import unnamed.Logger
import unnamed.OtaStartContent
import unnamed.RingDeviceManagerHolder
import unnamed.RingOtaViewModel

class RingOtaCenterActivity : BaseComposeActivity() {

    /**
     * The factory builds the view model once for the activity's view model store, so it survives
     * configuration changes and keeps its OTA state.
     */
    private val viewModel: RingOtaViewModel by viewModels { viewModelFactory { initializer { RingOtaViewModel(RingDeviceManagerHolder.getInstance(application)) } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (finishIfDisabled()) return

        setComposeContent {
            OtaStartContent(
                viewModel,
                viewModel::startOta,
                viewModel::dismissOtaResult,
                this::finish
            ).invoke(currentComposer, 0)
        }
    }

    override fun onResume() {
        super.onResume()

        if (finishIfDisabled()) return

        // This runs on every resume, in the view model's scope, so the refresh is not tied to this
        // activity instance and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.refreshDeviceInfo()
        }
    }
}

/**
 * Starts the firmware upload unless one is already running; an empty firmware,
 * a missing ring holder or a disconnected ring is reported through the error state.
 */
private fun RingOtaViewModel.startOta(firmware: ByteArray) {
    val connectionState = otaState
    val selectedHolder = selectedClientHolder
    Logger.info(
        "RingOtaViewModel",
        "startOta requested: firmwareSize=${firmware.size}, connectionState=${connectionState.value}, hasHolder=${selectedHolder.value != null}"
    )
    // A second request while an update is running is dropped silently, with no error set. The
    // checks run in order: running, empty firmware, no holder, not connected. The first one that
    // fails decides the outcome.
    if (otaRunning.value) return

    if (firmware.isEmpty()) {
        Logger.warn("RingOtaViewModel", "startOta rejected: firmware is empty")
        otaError.value = "\u56fa\u4ef6\u6587\u4ef6\u4e3a\u7a7a"
        return
    }

    val holder = selectedHolder.value
    if (holder == null) {
        Logger.warn("RingOtaViewModel", "startOta rejected: no selected Ring holder")
        otaError.value = "\u6682\u65e0\u5df2\u8fde\u63a5\u7684 Ring \u8bbe\u5907"
        return
    }

    if (connectionState.value != ConnectionState.Connected) {
        Logger.warn(
            "RingOtaViewModel",
            "startOta rejected: device is not connected, state=${connectionState.value}"
        )
        otaError.value = "Ring \u8bbe\u5907\u672a\u8fde\u63a5"
        return
    }

    // Clearing the previous result before launching keeps a stale success or error from showing
    // while the new run starts.
    otaCompleted.value = false
    otaError.value = null
    viewModelScope.launch {
        runOta(holder, firmware)
    }
}

private fun RingOtaViewModel.dismissOtaResult() {
    otaError.value = null
    otaCompleted.value = false
}
