/*
 * Presents events as a Kotlin Grouping keyed by deviceId, which prune uses for per-device counts.
 */
package unnamed

class EventSourceGrouping(
    private val events: Iterable<DeviceConnectionEvent>
) : Grouping<DeviceConnectionEvent, String> {
    override fun keyOf(element: DeviceConnectionEvent): String {
        return element.deviceId
    }

    override fun sourceIterator(): Iterator<DeviceConnectionEvent> {
        return events.iterator()
    }
}
