/*
 * Holds a device MAC string and an account key as one value with data-class equality.
 */
package unnamed

internal data class CardOtaTarget(
    val mac: String,
    val accountKey: String,
)
