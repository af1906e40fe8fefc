/*
 * Pairs an optional bluetoothName with an optional ringSn.
 */
package unnamed

data class RingBindingActualRead(
    val bluetoothName: String?,
    val ringSn: String?,
)
