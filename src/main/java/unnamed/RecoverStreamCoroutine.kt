/*
 * Resumes a card recording stream after reconnecting: run publishes a fresh deferred as the
 * controller's active actor, checks the card is still current, connects, then waits up to 8
 * seconds for that deferred to complete before checking again and resuming. verifyContinuation is
 * the shared check, comparing the manager's key, card identity, connection, offset and the
 * controller's stored caption. Failures other than cancellation are logged and may set the manager
 * idle, and the finally block releases the active card only if no later attempt replaced it.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class RecoverStreamCoroutine(
    private val controller: CardRecordingController,
    private val card: CardRecordingSegment,
    private val recorder: CardLinkClient,
    private val cardState: ViewModelHolder2,
    private val caption: CardLinkAuthorization
) {

    companion object {
        /**
         * Returns quietly only when every check passes; any mismatch falls through to
         * Logger4.fail.
         */
        fun verifyContinuation(controller: CardRecordingController, cardState: ViewModelHolder2, card: CardRecordingSegment, caption: CardLinkAuthorization) {
            val manager = controller.recordingManager
            if (manager.currentKey === cardState && manager.isCurrentKey(card.identity) && (cardState.repository.state.value as CardRecordingState).connected && (cardState.repository.state.value as CardRecordingState).segment.offsetMs == card.offsetMs) {
                if (controller.getOffset(caption.uid, caption.mac) == caption) return
            }

            Logger4.fail("Card continuation changed")
        }
    }

    suspend fun run() {
        val recordingManager = controller.recordingManager
        val actor = CompletableDeferred<Unit>()
        controller.activeCard = card
        controller.activeActor = actor
        var resumed = false
        try {
            verifyContinuation(controller, cardState, card, caption)
            recorder.connect()
            val awaitDeferred = AwaitDeferredCoroutine(actor)
            // Wait up to 8 seconds for the stream to be marked as continued
            resumed = withTimeoutOrNull(8000L) { awaitDeferred.run() } == true
            // withTimeoutOrNull yields null on timeout, which is not true, so a timeout returns
            // here without resuming; finally still runs.
            if (!resumed) {
                return
            }
            verifyContinuation(controller, cardState, card, caption)
            recorder.resume()
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the caller instead of being logged as a resume
            // failure.
            throw e
        } catch (e: Exception) {
            val message = "card_caption_resume_failed reason=${e.message}"
            val forest = Timber.Forest
            forest.k("CardRecord")
            forest.h(message)
            if (resumed && recordingManager.currentKey === cardState && recordingManager.isCurrentKey(card.identity) && (cardState.repository.state.value as CardRecordingState).segment.offsetMs == card.offsetMs) {
                recordingManager.setIdle(false)
            }
        } finally {
            // Only clear the active stream if it still belongs to this attempt
            if (controller.activeActor === actor) {
                controller.activeActor = null
                controller.activeCard = null
            }
        }
    }
}
