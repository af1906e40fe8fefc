/*
 * Orders device connection events by atMillis, earliest first.
 */
package unnamed

class TimestampComparator : Comparator<DeviceConnectionEvent> {
    override fun compare(o1: DeviceConnectionEvent, o2: DeviceConnectionEvent): Int {
        return compareValues(o1.atMillis, o2.atMillis)
    }
}
