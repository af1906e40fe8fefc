/*
 * Keeps device connection events sorted by time, limited to the last 24 hours, 1500 per device and
 * 4000 in total. tryAdd rejects candidates that are too old or repeat the previous reading,
 * inserts the rest in place, then prunes. The sort order is relied on both by the backward
 * insertion scan and by prune trimming from the front.
 */
package unnamed

private const val RETENTION_MS = 86_400_000L
private const val BATTERY_DEDUP_WINDOW_MS = 600_000L
private const val SIGNAL_DEDUP_WINDOW_MS = 60_000L
private const val MAX_EVENTS_PER_DEVICE = 1500
private const val MAX_EVENTS_TOTAL = 4000

class EventHistory(initial: List<DeviceConnectionEvent> = emptyList()) {
    val events: ArrayList<DeviceConnectionEvent> =
        ArrayList(initial.sortedBy { it.atMillis })

    fun tryAdd(candidate: DeviceConnectionEvent, now: Long): Boolean {
        val atMillis = candidate.atMillis
        val kind = candidate.kind
        if (atMillis < now - RETENTION_MS) return false
        val deviceId = candidate.deviceId
        // A state event is compared with the device's latest state event at or before its own
        // time, so an event that arrives out of order is checked against the state in force at
        // that time.
        if (kind.isConnectionState) {
            val last = events.lastOrNull {
                it.deviceId == deviceId && it.kind.isConnectionState && it.atMillis <= atMillis
            }
            if (last != null && last.kind == kind) return false
        } else when (kind) {
            ConnectionKind.BATTERY -> {
                // Skip a battery reading unchanged from the previous one within 10 minutes.
                val last = events.lastOrNull {
                    it.deviceId == deviceId && it.kind == ConnectionKind.BATTERY && it.atMillis <= atMillis
                }
                if (last != null &&
                    last.battery == candidate.battery &&
                    last.label == candidate.label &&
                    atMillis - last.atMillis < BATTERY_DEDUP_WINDOW_MS
                ) {
                    return false
                }
            }
            ConnectionKind.SIGNAL -> {
                // One reading per device + rssiSource per minute.
                val last = events.lastOrNull {
                    it.deviceId == deviceId && it.kind == ConnectionKind.SIGNAL &&
                            it.rssiSource == candidate.rssiSource && it.atMillis <= atMillis
                }
                if (last != null && atMillis - last.atMillis < SIGNAL_DEDUP_WINDOW_MS) {
                    return false
                }
            }
            else -> Unit
        }
        // Insert while keeping the list ordered by time.
        var index = events.size
        // The scan runs back from the end, where new events usually belong; an event with an equal
        // timestamp goes after the existing ones.
        while (index > 0 && events[index - 1].atMillis > atMillis) {
            index--
        }
        events.add(index, candidate)
        prune(now)
        return true
    }

    fun recentEvents(now: Long, address: String): List<DeviceConnectionEvent> {
        // A null from toUpperOrNull gives an empty list.
        val key = address.toUpperOrNull() ?: return emptyList()
        val cutoff = now - RETENTION_MS
        return events.filter { it.deviceId == key && it.atMillis >= cutoff }
    }

    fun prune(now: Long) {
        events.removeAll { it.atMillis < now - RETENTION_MS }

        // For each device over 1500 events, this counts how many of its events must go.
        val overflow = GroupingCounts.countBy(EventSourceGrouping(events))
            .mapValues { it.value - MAX_EVENTS_PER_DEVICE }
            .filterValues { it > 0 }
            .toMutableMap()
        if (overflow.isNotEmpty()) {
            // Drop the oldest events of each device above its limit.
            var remaining = overflow
            val iterator = events.iterator()
            // Walking from the oldest, each device loses events until its excess is used up; a
            // device with 1503 events loses its 3 oldest.
            while (iterator.hasNext() && remaining.isNotEmpty()) {
                val deviceId = iterator.next().deviceId
                val toRemove = remaining[deviceId] ?: continue
                iterator.remove()
                if (toRemove <= 1) {
                    remaining = remaining.toMutableMap().also { it.remove(deviceId) }
                } else {
                    remaining = remaining.toMutableMap().also { it[deviceId] = toRemove - 1 }
                }
            }
        }

        // Since the list is sorted, clearing its head drops the oldest events across all devices;
        // 4010 events lose the first 10.
        val overflowTotal = events.size - MAX_EVENTS_TOTAL
        if (overflowTotal > 0) {
            events.subList(0, overflowTotal).clear()
        }
    }
}
