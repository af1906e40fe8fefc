/*
 * Gets a card, either the given one or one from a new recording, checks the block before and
 * after, flushes the client, and cleans up on failure.
 */
package unnamed

import kotlinx.coroutines.withContext

object SuspendRetry {
    suspend fun retry(
        cardLinkClient: CardLinkClient,
        recorder: StateMachineRecorder,
        card: Card?,
        block: Checkpoint,
    ): Card? {
        block()
        // With no card given and no new recording, it returns null before the second check.
        val target = card ?: recorder.beginRecording() ?: return null
        try {
            block()
            cardLinkClient.flush()
            return target
        } catch (e: Exception) {
            // Clean up for the target before passing the failure on.
            withContext(AppDispatchers.background) {
                StartCardRecordingContinuation(recorder, target)()
            }
            throw e
        }
    }
}
