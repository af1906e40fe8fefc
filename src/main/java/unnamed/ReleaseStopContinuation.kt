/*
 * After a release, polls the secondary gesture session every 100 ms, up to 35 times (about 3.5 s).
 * On a signal or idle finish with no long press or recording active, it resets the recording and
 * stops recording on release.
 */
package unnamed

import com.prirelia.ring.sdk.GestureRecordingBoundary

class ReleaseStopContinuation(
    private val device: RingClientHolder,
    private val generation: Long,
    private val processor: RingAudioGestureProcessor,
) {
    suspend fun run() {
        val maxPolls = 35
        var pollIndex = 0
        if (pollIndex >= maxPolls) return
        delayFor(100L)
        while (true) {
            // A changed connection generation means the device reconnected since polling began, so
            // this loop abandons its work.
            if (device.connectionGeneration != generation) return
            val boundary = processor.secondarySession.poll(System.currentTimeMillis())
            if (boundary == GestureRecordingBoundary.FINISHED_BY_SIGNAL ||
                boundary == GestureRecordingBoundary.FINISHED_BY_IDLE
            ) {
                // A new long press or an active recording takes over, so the stop is skipped.
                if (processor.longPressCapture == null && !processor.isRecording) {
                    processor.secondarySession.resetRecording()
                    processor.stopRecordingOnRelease(device)
                }
                return
            }
            pollIndex++
            if (pollIndex >= maxPolls) return
            delayFor(100L)
        }
    }
}
