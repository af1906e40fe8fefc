/*
 * Collects the recorder state machine with a RingAudioStateCollector for the processor.
 */
package unnamed

class RingAudioGestureStartJob(
    private val processor: RingAudioGestureProcessor
) {
    suspend fun run() {
        processor.recorderStateMachine.collect(
            RingAudioStateCollector(processor)
        )
    }
}
