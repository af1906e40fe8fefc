/*
 * Suspending action that releases the target card through the recorder.
 */
package unnamed

class StartCardRecordingContinuation(
    val recorder: CardChannel,
    val target: Card
) {

    suspend fun invoke() {
        recorder.release(target)
    }
}
