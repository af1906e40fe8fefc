package com.lorleto.prirelia.common.ui.settings.devices

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.common.R
import javax.inject.Inject
//wimport unnamed.ActiveCheck
import unnamed.BaseComposeActivity
//wimport unnamed.CardAutoSyncRunner
//wimport unnamed.CardBinder
//wimport unnamed.CardWifiSession
import unnamed.DeviceDebugScreenContent
import unnamed.DeviceType
import unnamed.RingDeviceManagerHolder
//wimport unnamed.RingLightDebugController
//wimport unnamed.SendStatus
//wimport unnamed.ViewModelHolder
//wimport unnamed.normalizeMac

/**
 * Debug screen for one ring or card. The "card" extra picks the type, "device_id" names the
 * device, and the optional "mode" extra starts a light or wifi session.
 */
class DeviceDebugInfoActivity : BaseComposeActivity() {
    @Inject
    lateinit var rings: RingDeviceManagerHolder

//w    @Inject
//w    lateinit var cards: CardBinder
//w
//w    @Inject
//w    lateinit var autoSync: CardAutoSyncRunner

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

//w    var ringSync: RingLightDebugController? = null
//w    var cardSync: CardWifiSession? = null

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
//w            val devices by cards.bookRepository.devicesFlow.collectAsState()
//w            val connection by cards.ioContext.collectAsState()
//w            val connected by cards.errorFlow.collectAsState()
//w            // The connected-devices map is keyed by the normalized MAC, but findDeviceByMac and
//w            // findDevice are given the raw id.
//w            val connectedDevice = devices[deviceId.normalizeMac()]
//w            val stored = cards.bookRepository.findDeviceByMac(deviceId)
//w            val versionInfo = stored?.versionFlow?.collectAsState()?.value
//w            val battery = stored?.batteryFlow?.collectAsState()?.value
//w            val identity = connectedDevice?.identity
//w            // The link is current only when both sides report the same link generation.
//w            val linked = connected[deviceId.normalizeMac()]
//w            // card_identity stays false when no device is connected, even though two null link
//w            // generations would compare equal.
//w            listOf(
//w                R.id.ring_name to connection.findDevice(deviceId)?.name,
//w                R.id.ring_storage to versionInfo?.storage,
//w                R.id.ring_hardware to versionInfo?.hardwareVersion,
//w                R.id.ring_battery_text to identity?.authSN,
//w                R.id.card_ble to identity?.labelSN,
//w                R.id.ring_device_id to deviceId,
//w                R.id.ring_battery to battery?.leftPercent?.toString()?.let { "$it%" },
//w                R.id.ring_state to connectedDevice?.state?.name,
//w                R.id.card_explicit to connectedDevice?.linkGen?.toString(),
//w                R.id.card_identity to
//w                    (linked?.linkGen == connectedDevice?.linkGen && connectedDevice != null).toString(),
//w            )
            // The card half is not in the build yet (the lines above): a card shows no rows.
            emptyList()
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
//w        ringSync?.let { controller ->
//w            controller.job?.cancel()
//w            // Clearing the pending data and the busy flag lets the next send start from scratch.
//w            controller.pendingData = null
//w            controller.isBusy = false
//w            // A send that was in progress falls back to idle.
//w            controller.state.value = controller.state.value.copy(
//w                false,
//w                if (controller.state.value.status == SendStatus.Sending) SendStatus.Idle else controller.state.value.status,
//w            )
//w        }
//w        // For cards only the runner job is cancelled; the session state is left as it is.
//w        cardSync?.let { session ->
//w            session.runner?.job?.cancel()
//w        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rings = RingDeviceManagerHolder.getInstance(this)
        if (finishIfDisabled()) return
//w        val holder = ViewModelHolder.getInstance(this)
//w        // If the holder's uiState is false, the screen closes before any session is built.
//w        if (!holder.uiState.value) {
//w            finish()
//w            return
//w        }
//w        if (debugMode == "light") {
//w            // The ring is captured once here; RingSyncCoroutine later refuses to send if a
//w            // different ring is bound to this id.
//w            val device = rings.bindings.value[deviceId]
//w            ringSync = RingLightDebugController(lifecycleScope, RingSyncCoroutine(holder, device, this))
//w        }
//w        // Any mode other than light or wifi creates no session.
//w        if (debugMode == "wifi") {
//w            cardSync = CardWifiSession(
//w                lifecycleScope,
//w                cards,
//w                autoSync,
//w                deviceId,
//w                cacheDir,
//w                ActiveCheck(holder),
//w            )
//w        }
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
