/*
 * Finalizes the recording, sets ERROR only if no status was set yet, then releases the session.
 */
package unnamed

class HandleControlAudioResult(
  private val recorder: RingRecorder,
) {
  suspend fun execute() {
    recorder.finalizeRecording()
    recorder.status.compareAndSet(null, RecorderStatus.ERROR)
    recorder.releaseSession()
  }
}
