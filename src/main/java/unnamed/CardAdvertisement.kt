/*
 * Immutable data class grouping a device's mac, name, sku, mark, bound hint and capabilities.
 */
package unnamed

data class CardAdvertisement(
    val mac: String,
    val name: String,
    val sku: String,
    val idMark: String,
    val isBoundHint: Boolean,
    val capabilities: DeviceCapabilities
)
