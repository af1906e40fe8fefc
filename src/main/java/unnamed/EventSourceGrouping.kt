package unnamed

/**
 * Keys events by deviceId so prune can count events per device.
 */
class EventSourceGrouping(
    private val events: Iterable<DeviceConnectionEvent>
) : KeySource<DeviceConnectionEvent, String> {
    override fun keyOf(element: DeviceConnectionEvent): String {
        return element.deviceId
    }

    override fun iterator(): Iterator<DeviceConnectionEvent> {
        return events.iterator()
    }
}
