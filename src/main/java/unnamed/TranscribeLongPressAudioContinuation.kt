/*
 * Runs the processor's long-press transcription with a null argument and returns its result.
 */
package unnamed

/* compiled from: RingAudioGestureProcessor.kt */
class TranscribeLongPressAudioContinuation(private val processor: RingAudioGestureProcessor) {
    suspend fun invokeSuspend(): Any? {
        return this.processor.transcribeLongPressAudio(null);
    }
}
