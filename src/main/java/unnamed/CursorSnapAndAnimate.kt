/*
 * Launches a cursor coroutine that cancels and awaits the job taken from cursorState.b, sets c to
 * 1 and, when a is true, toggles it between 0 and 1 every 500 ms. Returns true only when the new
 * job is stored while b is empty.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.CursorAnimationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CursorSnapAndAnimate(private val cursorState: CursorAnimationState) {
    fun CoroutineScope.snapToVisibleAndAnimate(): Boolean {
        // Swapping in null first lets the new job cancel and join the previous one before it
        // writes c.
        val oldJob = cursorState.b.getAndSet(null)
        val newJob = launch {
            oldJob?.cancelAndJoin()
            try {
                cursorState.c.floatValue = 1f
                // Without blinking the cursor stays visible until the job is cancelled
                if (!cursorState.a) {
                    awaitCancellation()
                }
                delay(500)
                while (true) {
                    cursorState.c.floatValue = 0f
                    delay(500)
                    cursorState.c.floatValue = 1f
                    delay(500)
                }
            } finally {
                // However the job ends, c is left at 0.
                cursorState.c.floatValue = 0f
            }
        }
        // compareAndSet is retried only while b reads null; a non-null value means another job got
        // there first, so false is returned.
        while (true) {
            val currentJob = cursorState.b.get()
            if (currentJob == null) {
                if (cursorState.b.compareAndSet(null, newJob)) {
                    return true
                }
            } else {
                return false
            }
        }
    }
}
