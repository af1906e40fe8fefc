/*
 * Classifies a failure by walking the error and then each of its causes in turn. A link that is
 * one of four FfiException connection kinds, or whose text matches a known DFU or BLE
 * connection-failure message, yields Connection at once.
 */
package unnamed

import com.prirelia.ring.internal.FfiException

fun classifyError(error: Throwable?): ErrorCategory {
    var cur: Throwable? = error
    while (cur != null) {
        when (cur) {
            is FfiException.SessionInvalid,
            is FfiException.GattTransient,
            is FfiException.RadioOff,
            is FfiException.Timeout -> return ErrorCategory.Connection
        }

        // For FfiException.Other the reason is tested instead of message; a null message becomes
        // an empty string, which matches none of the patterns below.
        val msg = (cur as? FfiException.Other)?.reason ?: cur.message ?: ""
        when {
            msg.startsWith("DFU connect failed:") -> return ErrorCategory.Connection
            msg.startsWith("timed out connecting to the DFU device (") -> return ErrorCategory.Connection
            msg.startsWith("timed out cancelling in-flight DFU connect (") -> return ErrorCategory.Connection
            msg == "DFU connection lost" -> return ErrorCategory.Connection
            msg.startsWith("DFU connection lost; ") -> return ErrorCategory.Connection
            msg == "DFU connection interrupted" -> return ErrorCategory.Connection
            msg.startsWith("DFU connection interrupted; ") -> return ErrorCategory.Connection
            msg.startsWith("not connected to a BLE device") -> return ErrorCategory.Connection
        }

        cur = cur.cause
    }
    // Reached when error is null or no link in the chain matched.
    return ErrorCategory.Operation
}
