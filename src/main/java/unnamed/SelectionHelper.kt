/*
 * Picks a device to switch to, or null when there is no active device, manual choice is preferred,
 * or the active entry is missing or ignored.
 */
package unnamed

import com.prirelia.ring.sdk.ConnectionState

fun findReplacementKey(
    activeDeviceId: String?,
    items: List<ConnectionEntry>,
    preferManual: Boolean,
): String? {
    if (activeDeviceId == null || preferManual) return null
    val currentItem = items.firstOrNull { it.deviceId == activeDeviceId } ?: return null
    if (currentItem.isIgnored) return null
    // Branches are keyed by the declaration order of ConnectionState3.
    return when (currentItem.state.ordinal) {
        3 -> null
        // Ordinal 2 switches only when the active entry has a session; ordinals 0, 1, 4 and 5
        // always take the first other connected, non-ignored device, e.g. active A with B ignored
        // and C connected gives C.
        2 -> {
            if (!currentItem.hasSession) return null
            items.firstOrNull {
                it.deviceId != activeDeviceId &&
                    it.state == ConnectionState.Connected &&
                    !it.isIgnored
            }?.deviceId
        }
        0, 1, 4, 5 -> {
            items.firstOrNull {
                it.deviceId != activeDeviceId &&
                    it.state == ConnectionState.Connected &&
                    !it.isIgnored
            }?.deviceId
        }
        else -> {
            Assertions.unreachable()
            null
        }
    }
}
