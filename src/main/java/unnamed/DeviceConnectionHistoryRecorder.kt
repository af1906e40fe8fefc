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
    private val deviceStore: CardBinder,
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

    private val statusRecorder = RssiCache(
        sink = { type, event -> recorder.record(type, event) },
        clock = { System.currentTimeMillis() },
        idFactory = { UUID.randomUUID().toString() },
    )

    private val ownershipTracker = OwnershipTracker(
        sink = { type, event -> recorder.record(type, event) },
        clock = { System.currentTimeMillis() },
        userId = { deviceRepository.activeUser.value },
    )

    private var started = false

    suspend fun tryRecordDevice(accountId: String): Any? {
        // Null is returned when the account is not idle, when its card owns the recording, or when
        // it has no binding.
        if (deviceStore.awaitStatus(accountId).state != ConnectionState2.Idle) return null
        val owner = ownership.owner.value
        // A card that currently owns the recording is left alone.
        if (owner?.type == RecordingSourceType.CARD && owner.id.equals(accountId.trim(), ignoreCase = true)) return null
        val binding = deviceStore.cardRepository.findBinding(accountId) ?: return null
        return statusRecorder.readRssi(
            binding.accountId,
            binding.address,
            { binding },
            { binding.readRssi() },
        )
    }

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
                statusRecorder.setActiveUser(account)
            }
        }
        scope.launch {
            // One collector per bound device; collectors of removed devices are cancelled.
            val collectors = CollectorPool<RingDevice>(this) { device ->
                coroutineScope {
                    device.connectionState.collect { state ->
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
                    RingLink(address, device.name, device.connectionState.value)
                }
                historyWriter.onAdapterState(ringLinks, statusState, permissionState)
                val settings = deviceStore.cardSettings.value
                // Cards are only tracked for an enabled, non-blank owner.
                val ownerId = settings.ownerId?.trim()?.takeIf { settings.enabled && it.isNotEmpty() }
                val cardStates = deviceStore.cardRepository.cardStates().value
                // With no enabled, non-blank owner, card links are skipped while ring links are
                // still reported.
                if (ownerId != null) {
                    val cardLinks = settings.cards.items.map { card ->
                        CardLink(card.address, ownerId, cardStates[CardAddress(card.address)]?.state)
                    }
                    statusRecorder.onAdapterState(cardLinks, statusState, permissionState)
                }
            }
        }
        val cardRepository = deviceStore.cardRepository
        scope.launch {
            cardRepository.connectionEvents.collect { event ->
                statusRecorder.onConnectionEvent(event)
            }
        }
        scope.launch {
            deviceStore.bluetoothEvents.collect { event ->
                historyWriter.onBluetooth(event)
            }
        }
        scope.launch {
            cardRepository.scanResults.collect { result ->
                statusRecorder.onScan(result)
            }
        }
        scope.launch {
            cardRepository.ownershipEvents.collect { event ->
                statusRecorder.onOwnershipEvent(event)
            }
        }
        scope.launch {
            ownership.owner.collect(ownershipTracker::onOwner)
        }
    }
}
