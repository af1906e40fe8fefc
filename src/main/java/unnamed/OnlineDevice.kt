/*
 * Holds one logged-in device record; every field is nullable.
 */
package unnamed

data class OnlineDevice(
    val type: String?,
    val deviceId: String?,
    val device: String?,
    val loginTime: Long?
)
