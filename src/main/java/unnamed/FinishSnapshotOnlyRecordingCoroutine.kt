/*
 * Stops the processor's recording session with a null argument, logging the failure message
 * instead of rethrowing it.
 */
package unnamed

internal suspend fun finishSnapshotOnlyRecording(processor: RingAudioGestureProcessor) {
    try {
        processor.stopRecordingSession(null)
    } catch (error: Throwable) {
        LogHelper.logWithPrefix("RingAudioGestureProcessor snapshot stop failed: ", error.message, "OnPrireLia")
    }
}
