package com.lorleto.prirelia.common.ui.settings.devices

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ActivityLambda
import unnamed.BaseComposeActivity
import unnamed.CardBindingRegistrationResult
import unnamed.ConfigManager
import unnamed.ConnectDeviceResult
import unnamed.DeviceSettingsLambda
import unnamed.DisplayDeviceRequest
import unnamed.DeviceType
import unnamed.HomeDeviceSelection
import unnamed.LazyValue3
import unnamed.LoadingTask
import unnamed.RingBindState
import unnamed.RingSettingUpdate
import unnamed.SettingsRingDeviceViewModel
import unnamed.ToastHelper

class SettingsRingDeviceActivity : BaseComposeActivity() {
    @JvmField
    val deviceLoader = LazyValue3(ActivityLambda(this, 1))

    val viewModel: SettingsRingDeviceViewModel by viewModels()

    private val dialogVisible = mutableStateOf(false)

    // Shows a toast and reports true while the current device cannot be changed.
    fun showBusyToastIfNeeded(): Boolean {
        val model = viewModel
        if (!model.isDeviceBusy(model.currentDeviceId())) {
            return false
        }
        ToastHelper.showToastResource(this, 2132017398)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When this returns true, the rest of setup, including the content, is skipped.
        if (finishIfDisabled()) return

        // Only a fresh launch acts on the extra, so recreation does not request the same device
        // again.
        if (savedInstanceState == null) {
            intent.getStringExtra("display_device_id")?.let { requiredDeviceId ->
                val model = viewModel
                val launcher = model.displayDeviceLauncher
                val awaitReady = model.ringRepository::awaitClientHoldersInitialized
                val showDevice = DisplayDeviceRequest(model, requiredDeviceId)
                // Marks loading, then waits for the client holders before showing the requested device.
                launcher.loading.value = true
                launcher.scope.launch(block = LoadingTask(awaitReady, showDevice, launcher, null))
            }
        }

        val content = DeviceSettingsLambda(this, 1)
        setComposeContent {
            content.invoke(currentComposer, 0)
        }
    }

    override fun onResume() {
        super.onResume()

        if (finishIfDisabled()) return

        val uid = ConfigManager.getInstance(this).uid
        HomeDeviceSelection.setHomeDeviceKind(this, uid ?: "", DeviceType.RING)

        viewModel.autoReconnect.start()

        // Both calls run in one coroutine, so bindings refresh only after devices finish
        // refreshing.
        lifecycleScope.launch {
            viewModel.refreshDevices()
            viewModel.refreshBindings()
        }
    }

    private suspend fun collectDeviceList() {
        // Collection starts only after the initial holders are ready, so an empty map seen before
        // loading cannot close the screen.
        viewModel.ringRepository.awaitInitialHoldersReady()

        viewModel.clientHoldersFlow.collect { list ->
            // Finish if no devices
            val isEmpty = (list as Map<*, *>).isEmpty()
            // Any empty emission after that closes the screen.
            if (isEmpty) {
                finish()
            }
        }
    }

    private suspend fun finishIfUnbound() {
        val deviceId = viewModel.currentDeviceId()
        // Unbinding is skipped while the device is busy or none is selected, but the screen
        // finishes either way.
        if (deviceId != null && !viewModel.isDeviceBusy(deviceId)) {
            viewModel.ringRepository.unbindDevice(deviceId)
        }
        finish()
    }

    private suspend fun bindResult(deviceId: String) {
        when (viewModel.registerCardBinding(deviceId)) {
            CardBindingRegistrationResult.AI_SHELL_OTHER_BOUND -> {
                ToastHelper.showToastResource(
                    this,
                    com.lorleto.prirelia.common.ui.R.string.current_ai_shell_bound_to_other,
                )
            }

            CardBindingRegistrationResult.SUCCESS -> {
                viewModel.refreshDevices()
                viewModel.refreshBindings()
            }

            // A null result is reported as the ring being disconnected.
            null -> {
                ToastHelper.showCustomToast(this, "戒指已断开，请连接后再试")
            }
        }
    }

    private suspend fun connectResult(deviceId: String) {
        val connectionResult = viewModel.connectionManager.connect(deviceId)

        getStateMessage(connectionResult)?.let {
            ToastHelper.showCustomToast(this, it)
        }

        // A card device is handed to its own screen and this one closes.
        if (connectionResult is ConnectDeviceResult.CardDevice) {
            startActivity(Intent(this, CardDeviceActivity::class.java))
            finish()
        }
    }

    private fun refreshRingClient() {
        val model = viewModel
        // The ring client is not refreshed while the device is busy.
        if (!model.isDeviceBusy(model.currentDeviceId())) {
            model.ringClient.value?.refresh()
        }
    }

    private fun updateRingSetting(enabled: Boolean) {
        val model = viewModel
        val userId = model.ringRepository.activeUserId.value
        // Nothing is sent without an active user and an idle selected device.
        if (userId != null) {
            val deviceId = model.currentDeviceId()
            if (deviceId != null && !model.isDeviceBusy(deviceId)) {
                model.viewModelScope.launch(block = RingSettingUpdate(model, userId, deviceId, enabled, null))
            }
        }
    }

    private fun cancelRebind() {
        val model = viewModel
        model.rebindManager.pendingRequest = null
        model.pendingRebind = null
        model.rebindDialogVisible.value = false
        model.rebindConfirming.value = false
        model.rebindCandidate.value = null
    }

    private fun requestRebindConfirm() {
        val model = viewModel
        // The confirm step opens only while the rebind dialog is showing.
        if (model.rebindDialogVisible.value) {
            model.rebindConfirming.value = true
        }
    }

    private fun dismissRebindConfirm() {
        viewModel.rebindConfirming.value = false
    }

    private fun confirmRebind() {
        val model = viewModel
        val repository = model.ringRepository
        val rebindManager = model.rebindManager
        // The dialog state is reset first, so the dialog closes whatever the confirmation outcome.
        model.rebindConfirming.value = false
        model.rebindDialogVisible.value = false
        model.rebindCandidate.value = null
        // The pending rebind is taken and cleared before it is checked, so a mismatch or a failed
        // confirmation still leaves none behind.
        val pending = model.pendingRebind
        model.pendingRebind = null
        val deviceId = model.currentDeviceId()
        // Only a pending request for the device shown here is confirmed.
        val request = pending?.takeIf { it.deviceId == deviceId }
        if (request != null) {
            val confirmed = rebindManager.confirm(request)
            if (confirmed != null) {
                val confirmedId = confirmed.deviceId
                Timber.tag("SettingsRingDevice")
                    .d("rebind confirmed; requesting reconnect before bind: deviceId=$confirmedId")
                // The reconnecting id is recorded and the reconnect prepared before the state
                // switches to Rebinding and the reconnect is requested.
                model.reconnectingDeviceId = confirmedId
                repository.prepareReconnect(confirmedId)
                model.bindState.value = RingBindState.Rebinding
                repository.requestReconnect(confirmedId)
            } else {
                // Any path that starts no reconnect also drops the manager's pending request.
                rebindManager.pendingRequest = null
            }
        } else {
            rebindManager.pendingRequest = null
        }
    }

    private fun selectDevice(deviceId: String) {
        viewModel.selectDevice(deviceId)
    }

    private fun removeDevice(deviceId: String) {
        viewModel.removeDevice(deviceId)
    }

    private fun showSettingsOrBluetooth() {
        // If opening Bluetooth settings throws, general settings open instead.
        runCatching {
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        }.getOrElse {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
