/*
 * Arms a deadline two seconds ahead on the elapsed-realtime clock in a shared holder, and, when no
 * engine is attached, waits out a pending deadline and then resets it to zero.
 */
package unnamed

import android.os.SystemClock

internal class MainForegroundTimerCoroutine(
    private val screenState: PlaybackState2?,
    private val playbackEngine: AudioCaptureBase?,
    private val deadlineMs: ValueHolder<Long>,
) {
    suspend fun runMainForegroundTimer() {
        if (screenState == PlaybackState2.STOP && playbackEngine != null && playbackEngine.stopMode == 1 && deadlineMs.value == 0L) {
            deadlineMs.value = (SystemClock.elapsedRealtime() + 2000L)
        }
        if (playbackEngine != null || deadlineMs.value <= 0L) return
        val target = deadlineMs.value
        val remaining = target - SystemClock.elapsedRealtime()
        delayFor(remaining.coerceAtLeast(0L))
        // Resets only if the holder still has the target read before waiting, so a newer deadline
        // set meanwhile survives.
        if ((deadlineMs.value == target)) {
            deadlineMs.value = 0L
        }
    }

}
