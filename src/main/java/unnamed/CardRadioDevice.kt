/*
 * Pairs a device mac and account id with a nullable radio state.
 */
package unnamed

data class CardRadioDevice(
    val mac: String,
    val accountId: String,
    val state: RadioDeviceState?,
)
