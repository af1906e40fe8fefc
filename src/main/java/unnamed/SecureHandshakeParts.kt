package unnamed

import android.os.SystemClock
import java.io.IOException

/** Whether the payload key is held (no handshake needed). */
fun interface SuccessCheck {
    fun invoke(): Boolean
}

/** One handshake attempt: exchanges the keys and stores the payload key. */
fun interface HandshakeAction {
    fun invoke()
}

/** Drops the client's agreement key, so that the next attempt makes a new one. */
fun interface KeyRecoveryAction {
    fun invoke()
}

/** Whether the call waiting for the handshake was canceled. */
fun interface CancelCheck {
    fun invoke(): Boolean
}

/** The handshake's clock: milliseconds since boot, which a change of the wall clock leaves alone. */
class ElapsedClock : () -> Long {
    override fun invoke(): Long = SystemClock.elapsedRealtime()
}

/** The handshake's wait between attempts (the thread's interruption ends it). */
class DelayInvoker(val kind: Int) : (Long) -> Unit {
    override fun invoke(millis: Long) = Thread.sleep(millis)
}

/** Reports a failed handshake that starts the cooldown. */
class FailureCallback : (IOException) -> Unit {
    override fun invoke(failure: IOException) {
        DebugLog.logMessage("secure handshake failed: ${failure.message}", "ApiClient")
    }
}

/** Whether a key recovery is still to be tried after a failure: none is attempted outside a handshake. */
class KeyRecoveryFlag : () -> Boolean {
    override fun invoke(): Boolean = false
}
