/*
 * Turns the client's callback-based RSSI read into a suspending call that yields the reported
 * value, or null when starting the read fails.
 */
package unnamed

import android.util.Log
import com.pelbedex.ble.data.PelbeDexBleDevice
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

internal suspend fun CardSdkClientHolder.Link.readRssi(
    holder: CardSdkClientHolder,
    device: PelbeDexBleDevice
): Int? {
    val link = this
    return suspendCancellableCoroutine<Int?> { continuation ->
        val callback = RssiResumer(continuation)
        // Only exceptions thrown while starting the read are caught here; the result itself
        // arrives later through the resumer callback.
        runCatching { holder.client().readRssi(device, callback) }
            .onFailure { cause ->
                if (cause is CancellationException) {
                    // Cancellation is rethrown rather than logged and turned into a null result.
                    throw cause
                }
                val logLevel = when (cause) {
                    is NetworkException -> Log.WARN
                    else -> Log.ERROR
                }
                Timber.tag("CardSdk").log(
                    logLevel,
                    cause,
                    "readRssi failed: mac=" + link.label + ", error=" + cause.message
                )
                // Resumes the caller with null through the same resumer, which ignores the call if
                // the coroutine is no longer active.
                callback(null)
            }
    }
}
