/*
 * Holds one device scan reading: device id, signal strength, time in milliseconds and an optional
 * account id.
 */
package unnamed

data class RingScanSignal(
    val deviceId: String,
    val rssi: Int,
    val atMillis: Long,
    val accountId: String? = null,
)
