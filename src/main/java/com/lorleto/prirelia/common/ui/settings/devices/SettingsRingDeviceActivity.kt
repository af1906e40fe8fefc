/*
 * Hosts the ring device settings screen: it draws Compose content through DeviceSettingsLambda,
 * then any pages registered in a shared PageRegistry, and sends user actions to
 * SettingsRingDeviceViewModel. Several device actions first check whether the current device is
 * busy, and either show a toast or return without acting. Suspend helpers launched here run in
 * lifecycleScope and stop when the activity is destroyed, while the ring client refresh runs in
 * the view model's scope. Rebinding is driven by view-model state: a pending request is confirmed
 * only for the device currently shown, and that confirmation then requests a reconnect.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lorleto.prirelia.R
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.BaseComposeActivity
import unnamed.CardBindingRegistrationResult
import unnamed.ConfigManager
import unnamed.ConnectDeviceResult
import unnamed.DeviceSettingsLambda
import unnamed.DeviceType
import unnamed.HardwareEntryAccess
import unnamed.HomeDeviceSelection
import unnamed.LocalPageRegistry
import unnamed.PageRegistry
import unnamed.RingBindState
import unnamed.SettingsRingDeviceViewModel
import unnamed.ToastHelper

class SettingsRingDeviceActivity : BaseComposeActivity() {
    /** Whether the ring's firmware entry shows: the hardware entries are unlocked. */
    @JvmField
    val deviceLoader = lazy { HardwareEntryAccess.isUnlocked(this) }

    val viewModel: SettingsRingDeviceViewModel by viewModels()

    private val dialogVisible = mutableStateOf(false)

    // Shows a toast and reports true while the current device cannot be changed.
    fun showBusyToastIfNeeded(): Boolean {
        val model = viewModel
        // currentDeviceId may be null, and it is passed to isDeviceBusy unchanged.
        if (!model.isDeviceBusy(model.currentDeviceId())) {
            return false
        }
        ToastHelper.showToastResource(this, R.string.ring_device_busy)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (finishIfDisabled()) return

        // Runs only on a fresh start: after a recreation such as a rotation, savedInstanceState is
        // non-null, so the extra is not applied again.
        if (savedInstanceState == null) {
            intent.getStringExtra("display_device_id")?.let { requiredDeviceId ->
                val model = viewModel
                val launcher = model.displayDeviceLauncher
                // Marks loading, then waits for the client holders before showing the requested device.
                launcher.loading.value = true
                // The finally block clears loading even if waiting or showing throws, or the
                // coroutine is cancelled.
                launcher.scope.launch {
                    try {
                        model.ringRepository.awaitClientHoldersInitialized()
                        model.showDevice(requiredDeviceId)
                    } finally {
                        launcher.loading.value = false
                    }
                }
            }
        }

        val content = DeviceSettingsLambda(this, 1)
        setComposeContent {
            // The screen registers its device picker as a page; it is drawn over the content.
            val pages = remember { PageRegistry() }
            CompositionLocalProvider(LocalPageRegistry provides pages) {
                content.invoke(currentComposer, 0)
                // The values are copied with toList before each page is invoked, so the pages are
                // drawn from a snapshot of the registry.
                pages.pages.values.toList().forEach { page -> page() }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (finishIfDisabled()) return

        val uid = ConfigManager.getInstance(this).uid
        // A missing uid is passed as an empty string, and the ring is recorded as the home device
        // kind each time the screen resumes.
        HomeDeviceSelection.setHomeDeviceKind(this, uid ?: "", DeviceType.RING)

        viewModel.autoReconnect.start()

        // refreshBindings starts only after refreshDevices returns, because both suspend in the
        // same coroutine.
        lifecycleScope.launch {
            viewModel.refreshDevices()
            viewModel.refreshBindings()
        }
    }

    suspend fun collectDeviceList() {
        viewModel.ringRepository.awaitClientHoldersInitialized()

        // collect keeps suspending after finish() until the flow completes or the caller's
        // coroutine is cancelled, so finish() may be called more than once.
        viewModel.clientHoldersFlow.collect { list ->
            // Finish if no devices
            val isEmpty = (list as Map<*, *>).isEmpty()
            if (isEmpty) {
                finish()
            }
        }
    }

    /**
     * Unbinds only when a device is selected and not busy, but finishes the screen in every case.
     */
    suspend fun finishIfUnbound() {
        val deviceId = viewModel.currentDeviceId()
        if (deviceId != null && !viewModel.isDeviceBusy(deviceId)) {
            viewModel.ringRepository.unbindDevice(deviceId)
        }
        finish()
    }

    suspend fun bindResult(deviceId: String) {
        // Besides the two enum results, a null result is handled and shown as a toast saying the
        // ring is disconnected.
        when (viewModel.registerCardBinding(deviceId)) {
            CardBindingRegistrationResult.AI_SHELL_OTHER_BOUND -> {
                ToastHelper.showToastResource(
                    this,
                    com.lorleto.prirelia.common.R.string.current_ai_shell_bound_to_other,
                )
            }

            CardBindingRegistrationResult.SUCCESS -> {
                viewModel.refreshDevices()
                viewModel.refreshBindings()
            }

            null -> {
                ToastHelper.showCustomToast(this, "戒指已断开，请连接后再试")
            }
        }
    }

    suspend fun connectResult(deviceId: String) {
        val connectionResult = viewModel.connectionManager.connect(deviceId)

        getStateMessage(connectionResult)?.let {
            ToastHelper.showCustomToast(this, it)
        }

        // A card-device result closes this ring screen after any state message has been shown.
        if (connectionResult is ConnectDeviceResult.CardDevice) {
//w            startActivity(Intent(this, CardDeviceActivity::class.java))
            finish()
        }
    }

    fun refreshRingClient() {
        val model = viewModel
        if (!model.isDeviceBusy(model.currentDeviceId())) {
            // Launched in viewModelScope, so the refresh is not tied to this activity's lifecycle;
            // it is skipped when there is no ring client.
            model.ringClient.value?.let { holder -> model.viewModelScope.launch { holder.refreshDeviceInfo() } }
        }
    }

    fun updateRingSetting(enabled: Boolean) {
        val model = viewModel
        val userId = model.ringRepository.activeUser.value
        if (userId != null) {
            val deviceId = model.currentDeviceId()
            // Does nothing, and shows no toast, when there is no active user, no current device or
            // the device is busy.
            if (deviceId != null && !model.isDeviceBusy(deviceId)) {
                model.updateRingSetting(userId, deviceId, enabled)
            }
        }
    }

    /** Reads the rings and their bindings again. */
    fun reload() {
        lifecycleScope.launch {
            viewModel.refreshDevices()
            viewModel.refreshBindings()
        }
    }

    fun bindSelected(deviceId: String?) {
        deviceId ?: return
        // A null id is ignored, and lifecycleScope cancels the bind if the activity is destroyed.
        lifecycleScope.launch { bindResult(deviceId) }
    }

    fun connectSelected(deviceId: String?) {
        deviceId ?: return
        lifecycleScope.launch { connectResult(deviceId) }
    }

    /** Opens the shown ring's firmware version page (its version, the server's firmware and the update). */
    fun openFirmwareUpdate(deviceId: String, deviceName: String) {
        if (showBusyToastIfNeeded()) return
        viewModel.selectDevice(deviceId)
        startActivity(Intent(this, SettingsFirmwareVersionActivity::class.java))
    }

    /** Asks before unbinding the shown ring [deviceName]; confirmed, it is unbound and the screen closes. */
    fun confirmUnbind(deviceName: String) {
        if (showBusyToastIfNeeded()) return
        // The negative button has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("是否解绑$deviceName？")
            .setPositiveButton("解绑") { _, _ -> lifecycleScope.launch { finishIfUnbound() } }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Resets all rebind state at once: the manager's and the view model's pending requests, the
     * dialog and confirming flags, and the candidate.
     */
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
        // Confirming is raised only while the rebind dialog is open.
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
        // The dialog state and the pending request are cleared before the request is checked, so
        // the dialog closes whatever the outcome.
        model.rebindConfirming.value = false
        model.rebindDialogVisible.value = false
        model.rebindCandidate.value = null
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
                // The reconnecting id is recorded and prepareReconnect runs first, then bindState
                // becomes Rebinding, and only after that is the reconnect requested.
                model.reconnectingDeviceId = confirmedId
                repository.prepareReconnect(confirmedId)
                model.bindState.value = RingBindState.Rebinding
                repository.requestReconnect(confirmedId)
            } else {
                // When the manager rejects the request, or it belongs to another device, the
                // manager's pending request is dropped too.
                rebindManager.pendingRequest = null
            }
        } else {
            rebindManager.pendingRequest = null
        }
    }

    fun selectDevice(deviceId: String) {
        viewModel.selectDevice(deviceId)
    }

    fun removeDevice(deviceId: String) {
        viewModel.removeDevice(deviceId)
    }

    fun showSettingsOrBluetooth() {
        // If no activity handles the Bluetooth settings action, startActivity throws and the
        // general settings screen opens instead.
        runCatching {
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        }.getOrElse {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
