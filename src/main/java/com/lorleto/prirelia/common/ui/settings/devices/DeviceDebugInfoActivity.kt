package com.lorleto.prirelia.common.ui.settings.devices

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.common.R
import javax.inject.Inject
import unnamed.ActiveCheck
import unnamed.BaseComposeActivity
import unnamed.CardAutoSyncRunner
import unnamed.CardBinder
import unnamed.CardWifiSession
import unnamed.DeviceDebugScreenContent
import unnamed.DeviceType
import unnamed.RingDeviceManagerHolder
import unnamed.RingLightDebugController
import unnamed.SendStatus
import unnamed.ViewModelHolder
import unnamed.normalizeMac

/**
 * Debug screen for one ring or card. The "card" extra picks the type, "device_id" names the
 * device, and the optional "mode" extra starts a light or wifi session.
 */
class DeviceDebugInfoActivity : BaseComposeActivity() {
    @Inject
    lateinit var rings: RingDeviceManagerHolder

    @Inject
    lateinit var cards: CardBinder

    @Inject
    lateinit var autoSync: CardAutoSyncRunner

    /**
     * When the "card" extra is absent, the type is RING.
     */
    private val deviceType: DeviceType by lazy {
        if (intent.getBooleanExtra("card", false)) DeviceType.CARD else DeviceType.RING
    }

    /**
     * A missing "device_id" becomes an empty string, so every lookup below simply finds no device.
     */
    val deviceId: String by lazy { intent.getStringExtra("device_id").orEmpty() }

    private val debugMode: String? by lazy { intent.getStringExtra("mode") }

    var ringSync: RingLightDebugController? = null
    var cardSync: CardWifiSession? = null

    @Composable
    fun RenderContent() {
        val rows = if (deviceType == DeviceType.RING) {
            val ringDevices by rings.bindings.collectAsState()
            val device = ringDevices[deviceId]
            val name = device?.customNameStateFlow?.collectAsState()?.value
            val storage = device?.storageStateFlow?.collectAsState()?.value
            val version = device?.hardwareVersionFlow?.collectAsState()?.value
            val battery = device?.batteryFlowRef?.collectAsState()?.value
            val batteryLevel = device?.batteryPercent?.collectAsState()?.value
            val state = device?.connectionStates?.collectAsState()?.value

            listOf(
                R.id.ring_name to name,
                R.id.ring_storage to storage,
                R.id.ring_hardware to version,
                R.id.ring_battery_text to battery,
                R.id.ring_device_id to deviceId,
                R.id.ring_battery to batteryLevel?.toString()?.let { "$it%" },
                R.id.ring_state to state?.name,
            )
        } else {
            val devices by cards.bookRepository.devicesFlow.collectAsState()
            val connection by cards.ioContext.collectAsState()
            val connected by cards.errorFlow.collectAsState()
            // The connected-devices map is keyed by the normalized MAC, but findDeviceByMac and
            // findDevice are given the raw id.
            val connectedDevice = devices[deviceId.normalizeMac()]
            val stored = cards.bookRepository.findDeviceByMac(deviceId)
            val versionInfo = stored?.versionFlow?.collectAsState()?.value
            val battery = stored?.batteryFlow?.collectAsState()?.value
            val identity = connectedDevice?.identity
            // The link is current only when both sides report the same link generation.
            val linked = connected[deviceId.normalizeMac()]
            // card_identity stays false when no device is connected, even though two null link
            // generations would compare equal.
            listOf(
                R.id.ring_name to connection.findDevice(deviceId)?.name,
                R.id.ring_storage to versionInfo?.storage,
                R.id.ring_hardware to versionInfo?.hardwareVersion,
                R.id.ring_battery_text to identity?.authSN,
                R.id.card_ble to identity?.labelSN,
                R.id.ring_device_id to deviceId,
                R.id.ring_battery to battery?.leftPercent?.toString()?.let { "$it%" },
                R.id.ring_state to connectedDevice?.state?.name,
                R.id.card_explicit to connectedDevice?.linkGen?.toString(),
                R.id.card_identity to
                    (linked?.linkGen == connectedDevice?.linkGen && connectedDevice != null).toString(),
            )
        }

        // The trailing lambda closes the screen.
        DeviceDebugScreenContent(items = rows, useLabelIds = deviceType != DeviceType.RING) {
            finish()
        }
    }

    /**
     * Opens a new instance for the same device and type with another mode; a null mode opens it
     * with no session. This instance is not finished here.
     */
    fun launchWithMode(mode: String?) {
        val intent = Intent(this, DeviceDebugInfoActivity::class.java)
            .putExtra("card", deviceType == DeviceType.CARD)
            .putExtra("device_id", deviceId)
            .putExtra("mode", mode)
        startActivity(intent)
    }

    fun cancelSyncJobs() {
        ringSync?.let { controller ->
            controller.job?.cancel()
            // Clearing the pending data and the busy flag lets the next send start from scratch.
            controller.pendingData = null
            controller.isBusy = false
            // A send that was in progress falls back to idle.
            controller.state.value = controller.state.value.copy(
                false,
                if (controller.state.value.status == SendStatus.Sending) SendStatus.Idle else controller.state.value.status,
            )
        }
        // For cards only the runner job is cancelled; the session state is left as it is.
        cardSync?.let { session ->
            session.runner?.job?.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (checkDebugOnly()) return
        val holder = ViewModelHolder.getInstance(this)
        // If the holder's uiState is false, the screen closes before any session is built.
        if (!holder.uiState.value) {
            finish()
            return
        }
        if (debugMode == "light") {
            // The ring is captured once here; RingSyncCoroutine later refuses to send if a
            // different ring is bound to this id.
            val device = rings.bindings.value[deviceId]
            ringSync = RingLightDebugController(lifecycleScope, RingSyncCoroutine(holder, device, this))
        }
        // Any mode other than light or wifi creates no session.
        if (debugMode == "wifi") {
            cardSync = CardWifiSession(
                lifecycleScope,
                cards,
                autoSync,
                deviceId,
                cacheDir,
                ActiveCheck(holder),
            )
        }
        setComposeContent {
            RenderContent()
        }
    }

    /**
     * Cancelling on every stop means that moving the screen to the background ends a running send
     * or test.
     */
    override fun onStop() {
        cancelSyncJobs()
        super.onStop()
    }
}
