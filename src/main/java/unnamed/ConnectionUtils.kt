/*
 * Picks a connector name from a collection, and maps a device's connection and recording state to
 * a recorder status, checking local connection data before asking the device.
 */
package unnamed

internal fun pickConnector(list: Collection<String>, first: String?, second: String?): String {
    // Prefers second if the list holds it, else an element equal to first; e.g. list [a, b], first
    // b, second c gives b.
    val grouped = second?.takeIf { list.contains(it) } ?: list.firstOrNull { it == first }
    // Falls back to the first element, so an empty list throws NoSuchElementException.
    return grouped ?: list.first()
}

internal suspend fun resolveRecorderStatus(
    deviceId: String?,
    connections: LinkedHashMap<String, ConnectionState>,
    activeId: String?,
    queryState: suspend (String) -> RecordingState?
): RecorderStatus {
    if (deviceId == null) {
        return RecorderStatus.Unavailable
    }
    if (connections[deviceId] != ConnectionState.Connected) {
        return RecorderStatus.Unavailable
    }
    // The active device counts as ready without calling queryState.
    if (deviceId == activeId) {
        return RecorderStatus.Ready
    }
    // Ask the device for its state when it is not the active one
    return when (queryState(deviceId)) {
        null -> RecorderStatus.Unavailable
        RecordingState.Idle -> RecorderStatus.Ready
        RecordingState.Recording -> RecorderStatus.RecordingInProgress
    }
}
