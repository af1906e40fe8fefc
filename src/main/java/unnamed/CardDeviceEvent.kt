/*
 * Pairs a DeviceEvent with a mac string and linkGen number.
 */
package unnamed

data class CardDeviceEvent(
    val mac: String,
    val linkGen: Long,
    val event: DeviceEvent
)
