/*
 * Runs three concurrent collectors over a holder's connection, binding and battery streams and
 * turns their events into history records. The call suspends until all three streams end. Each
 * collector derives a device key from the event address and skips the event when there is none.
 * The per-device maps on the writer (last sequence numbers, pending scans, pending binding
 * statuses and the last charging state) are read and changed only under writer.lock. The record
 * calls run outside that lock.
 */
package unnamed

import com.prirelia.ring.sdk.BatteryChargingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Subscribes to a [RingClientHolder]'s event streams and writes connection,
 * binding and battery records to the [DeviceConnectionHistoryRecorder].
 */
suspend fun DeviceConnectionHistoryRecorder.collectHolder(holder: RingClientHolder): Job = coroutineScope {
    launch {
        val writer = historyWriter
        holder.connectionTransitions.collect { transition ->
            val key = RingDeviceKeys.keyOf(transition.address) ?: return@collect
            // Drop transitions that are not newer than the last one seen for this device.
            val isNew = synchronized(writer.lock) {
                // A transition whose sequence is not above the stored one is stale. For example,
                // with a stored 7, an incoming 7 is dropped and an incoming 8 is stored and
                // handled.
                val last = writer.lastTransitionSequence[key]
                if (last != null && transition.sequence <= last) {
                    false
                } else {
                    writer.lastTransitionSequence[key] = transition.sequence
                    true
                }
            }
            if (!isNew) return@collect
            val name = transition.deviceName
            // Dispatch uses the state's declaration position, so reordering that enum changes
            // which branch runs. Ordinals 0 and 1 record nothing.
            when (transition.state.ordinal) {
                0, 1 -> Unit
                2 -> writer.record(
                    name, transition.timestampMs, key, HistoryEventType.CONNECTING,
                    detail = if (transition.isAuto) "auto" else null,
                )
                3 -> {
                    var scan: ScanRecord? = null
                    synchronized(writer.lock) {
                        // A connection discards any binding status held for this device.
                        writer.pendingBindingStatus.remove(key)
                        var pending = writer.pendingScans[key]
                        if (pending != null) {
                            // A pending scan is used at most once, and only if its device name
                            // matches the connecting name.
                            if (!pending.consumed && pending.scan.deviceName == name) {
                                // Example: an elapsed time of 90,000 ms keeps the scan. An elapsed
                                // time of 130,000 ms drops it, and so does a negative value, where
                                // the scan's time is later than the connection's.
                                val elapsed = transition.timestampMs - pending.scan.timestampMs
                                // A scan only counts if it was seen at most two minutes before connecting.
                                if (elapsed < 0L || elapsed > 120_000L) {
                                    pending = null
                                }
                            } else {
                                pending = null
                            }
                            if (pending != null) {
                                // Storing a consumed copy stops the same scan from being attached
                                // to a later connection.
                                writer.pendingScans[key] = PendingScan(pending.scan, true)
                                scan = pending.scan
                            }
                        }
                    }
                    val matched = scan
                    if (matched != null) {
                        // The signal record uses the scan's own timestamp, not the connection
                        // time.
                        writer.record(
                            name, matched.timestampMs, key, HistoryEventType.SIGNAL,
                            signal = matched.signal, source = EventSource.SCAN,
                        )
                    }
                    writer.record(name, transition.timestampMs, key, HistoryEventType.CONNECTED)
                }
                4 -> {
                    // The reason is chosen in this order: OTA first, then an expected disconnect
                    // reported as manual, then the recent status code, and finally the plain
                    // fallback.
                    val reason = when {
                        transition.isOta -> "ota"
                        !transition.isUnexpected -> "manual"
                        else -> writer.findRecentStatus(transition.timestampMs, key)?.code ?: "unexpected"
                    }
                    writer.recordEnd(transition, key, HistoryEventType.DISCONNECTED, reason)
                }
                5 -> {
                    // An error carried on the transition takes precedence over a looked-up status.
                    // If there is neither, the recorded code is null.
                    val status = transition.error ?: writer.findRecentStatus(transition.timestampMs, key)
                    writer.recordEnd(transition, key, HistoryEventType.CONNECTION_FAILED, status?.code)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    launch {
        holder.bindingEvents.collect { event ->
            val writer = historyWriter
            val name = holder.deviceName
            // The writer's clock supplies the time for binding records and held statuses.
            val now = writer.clock()
            val key = RingDeviceKeys.keyOf(event.address) ?: return@collect
            // Codes with this prefix are recorded immediately. Any other code replaces the status
            // held for the device.
            if (event.status.code.startsWith("E3")) {
                writer.record(name, now, key, HistoryEventType.BINDING, detail = event.status.code)
            } else {
                // Kept until the next connection so a later failure can report it.
                synchronized(writer.lock) {
                    writer.pendingBindingStatus[key] = event.status to now
                }
            }
        }
    }
    launch {
        holder.batteryEvents.collect { event ->
            val writer = historyWriter
            val level = event.battery.percent?.toInt()
            val charging = when (event.battery.chargingState) {
                BatteryChargingState.CHARGING -> "charging"
                BatteryChargingState.FULL -> "full"
                BatteryChargingState.NOT_CHARGING -> "notCharging"
                null -> null
            }
            val key = RingDeviceKeys.keyOf(event.address) ?: return@collect
            var previous: String? = null
            synchronized(writer.lock) {
                val last = writer.lastBatterySequence[key]
                // Returning inside synchronized releases the lock and skips the whole event.
                if (last != null && event.sequence <= last) return@collect
                writer.lastBatterySequence[key] = event.sequence
                if (charging != null) {
                    // put returns the earlier state, so a device's first charging report yields
                    // null and records no change.
                    previous = writer.lastChargingState.put(key, charging)
                }
            }
            // Example: a change from charging to full at level 100 gives the detail "full · 100%".
            if (charging != null && previous != null && previous != charging) {
                writer.record(
                    event.deviceName, event.timestampMs, key, HistoryEventType.CHARGING,
                    detail = if (level != null) "$charging \u00b7 $level%" else charging,
                )
            }
            // A level outside 0 to 100 skips the battery record, but the charging record above may
            // still have been written.
            if (level != null && level in 0..100) {
                writer.record(
                    event.deviceName, event.timestampMs, key, HistoryEventType.BATTERY,
                    detail = charging, batteryLevel = level,
                )
            }
        }
    }
}
