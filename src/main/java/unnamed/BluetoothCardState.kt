/*
 * An immutable snapshot of one Bluetooth device's reconnect flags, keyed by its MAC string.
 */
package unnamed

data class BluetoothCardState(
    val mac: String,
    val hasConnectionContext: Boolean,
    val autoReconnectSuspended: Boolean,
    val silentReconnectPending: Boolean,
) {
    /**
     * The printed label is CardBluetoothCard, not the class name, so log searches need that label.
     */
    override fun toString(): String =
        "CardBluetoothCard(mac=$mac, hasConnectionContext=$hasConnectionContext, autoReconnectSuspended=$autoReconnectSuspended, silentReconnectPending=$silentReconnectPending)"
}
