package unnamed

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class DeviceConnectionHistoryRecorder(
    private val recorder: DeviceConnectionHistoryStore,
    private val deviceRepository: RingDeviceManagerHolder,
    private val eventSender: ConnectionEventSource,
    private val ownership: RecordingSourceController,
//w    private val deviceStore: CardBinder,
) {
    /**
     * SupervisorJob keeps one failing collector from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val lock = Any()
    /**
     * All three trackers write through the same recorder and use wall-clock time.
     */
    private val historyWriter = DeviceRssiTracker(
        sink = { type, event -> recorder.record(type, event) },
        clock = { System.currentTimeMillis() },
        idFactory = { UUID.randomUUID().toString() },
    )

//w    private val statusRecorder = RssiCache(
//w        sink = { type, event -> recorder.record(type, event) },
//w        clock = { System.currentTimeMillis() },
//w        idFactory = { UUID.randomUUID().toString() },
//w    )

    private val ownershipTracker = OwnershipTracker(
        sink = { type, event -> recorder.record(type, event) },
        clock = { System.currentTimeMillis() },
        userId = { deviceRepository.activeUser.value },
    )

    private var started = false

//w    suspend fun tryRecordDevice(accountId: String): Any? {
//w        // Null is returned when the account is not idle, when its card owns the recording, or when
//w        // it has no binding.
//w        if (deviceStore.awaitStatus(accountId).state != ConnectionState2.Idle) return null
//w        val owner = ownership.owner.value
//w        // A card that currently owns the recording is left alone.
//w        if (owner?.type == RecordingSourceType.CARD && owner.id.equals(accountId.trim(), ignoreCase = true)) return null
//w        val binding = deviceStore.cardRepository.findBinding(accountId) ?: return null
//w        return statusRecorder.readRssi(
//w            binding.accountId,
//w            binding.address,
//w            { binding },
//w            { binding.readRssi() },
//w        )
//w    }

    fun start() {
        // The flag is set under the lock and never cleared, so concurrent or repeated calls launch
        // the collectors at most once.
        synchronized(lock) {
            if (started) return
            started = true
        }
        recorder.attach(deviceRepository.activeUser)
        val bindings = deviceRepository.bindings

        scope.launch {
            // Both writers receive every account change, so they track the same active user.
            deviceRepository.activeUser.collect { account ->
                historyWriter.setActiveUser(account)
//w                statusRecorder.setActiveUser(account)
            }
        }
        scope.launch {
            // One collector per bound device; collectors of removed devices are cancelled.
            val collectors = CollectorPool<RingClientHolder>(this) { device ->
                coroutineScope {
                    device.connectionEventFlow.collect { state ->
                        historyWriter.onConnectionState(device, state)
                    }
                }
            }
            bindings.collect { items ->
                collectors.update(items.values.toList())
            }
        }
        scope.launch {
            // Each scan is checked against the addresses bound at that moment.
            deviceRepository.scanDevices.collect { device ->
                historyWriter.onScan(device, bindings.value.keys)
            }
        }
        scope.launch {
            // Only a change in the status/permission pair reports again. Device and card lists are
            // read as snapshots at that moment, so a change to bindings or cards alone triggers no
            // report.
            combine(
                eventSender.status,
                eventSender.permission,
            ) { statusState, permissionState ->
                statusState to permissionState
            }.distinctUntilChanged().collect { (statusState, permissionState) ->
                val ringLinks = bindings.value.map { (address, device) ->
                    RingLink(address, device.deviceName, device.connectionStates.value)
                }
                historyWriter.onAdapterState(ringLinks, statusState, permissionState)
//w                val settings = deviceStore.cardSettings.value
//w                // Cards are only tracked for an enabled, non-blank owner.
//w                val ownerId = settings.ownerId?.trim()?.takeIf { settings.enabled && it.isNotEmpty() }
//w                val cardStates = deviceStore.cardRepository.cardStates().value
//w                // With no enabled, non-blank owner, card links are skipped while ring links are
//w                // still reported.
//w                if (ownerId != null) {
//w                    val cardLinks = settings.cards.items.map { card ->
//w                        CardLink(card.address, ownerId, cardStates[CardAddress(card.address)]?.state)
//w                    }
//w                    statusRecorder.onAdapterState(cardLinks, statusState, permissionState)
//w                }
            }
        }
//w        val cardRepository = deviceStore.cardRepository
//w        scope.launch {
//w            cardRepository.connectionEvents.collect { event ->
//w                statusRecorder.onConnectionEvent(event)
//w            }
//w        }
//w        scope.launch {
//w            deviceStore.bluetoothEvents.collect { event ->
//w                historyWriter.onBluetooth(event)
//w            }
//w        }
//w        scope.launch {
//w            cardRepository.scanResults.collect { result ->
//w                statusRecorder.onScan(result)
//w            }
//w        }
//w        scope.launch {
//w            cardRepository.ownershipEvents.collect { event ->
//w                statusRecorder.onOwnershipEvent(event)
//w            }
//w        }
        scope.launch {
            ownership.sourceState.collect(ownershipTracker::onOwner)
        }
    }
}
