/*
 * Keeps a busy flag that is set while a caller waits for the next value on signals or while run
 * executes a block. Run claims the flag by compare-and-set, so a caller that arrives while the
 * flag is set gets onBusy instead.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class BusyFlagGate {
    val busy = MutableStateFlow(false)
    val signals = MutableSharedFlow<Boolean>()

    suspend fun waitForSignal(): Boolean {
        busy.value = true
        // The finally block clears busy even if the wait is cancelled.
        val result = try {
            signals.first()
        } finally {
            busy.value = false
        }
        return result
    }

    /** Runs [block] unless a run is under way (then [onBusy] instead); busy while it runs. */
    suspend fun run(onBusy: () -> Unit, block: suspend () -> Unit) {
        if (!busy.compareAndSet(false, true)) {
            onBusy()
            return
        }
        try {
            block()
        } finally {
            busy.value = false
        }
    }
}
