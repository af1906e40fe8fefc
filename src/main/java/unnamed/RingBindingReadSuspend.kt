/*
 * Reads the ring's bluetooth name and serial number concurrently, passing each non-blank value to
 * its listener as soon as it arrives, then combines both into one RingBindingActualRead.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun collectRingBindingActualRead(
    readActualBluetoothName: BtNameFunction,
    missingValueError: BindingErrorLogger,
    onBluetoothNameRead: BluetoothNameListener,
    readActualRingSn: RingSnFunction,
    onRingSnRead: RingSnListener
): RingBindingActualRead = coroutineScope {
    // Read bluetooth name and ring SN in parallel
    val bluetoothNameDeferred = async {
        val value = awaitNonBlankString(
            fieldLabel = "bluetoothName",
            source = readActualBluetoothName,
            missingValueError = missingValueError
        )
        // The two callbacks run in separate coroutines, so their relative order is not fixed.
        onBluetoothNameRead.invoke(value)
        value
    }

    val ringSnDeferred = async {
        val value = awaitNonBlankString(
            fieldLabel = "ringSn",
            source = readActualRingSn,
            missingValueError = missingValueError
        )
        onRingSnRead.invoke(value)
        value
    }

    // If either read fails, coroutineScope cancels the other and rethrows the failure.
    RingBindingActualRead(
        bluetoothName = bluetoothNameDeferred.await() as String,
        ringSn = ringSnDeferred.await() as String
    )
}
