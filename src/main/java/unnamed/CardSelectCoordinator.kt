/*
 * Finishes the attempt for the card id held in the ref, then reports that outcome for the same id.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun cardSelectCoordinator(
    callback: CardConnectCoordinator,
    removedCardId: Ref.ObjectRef<String>,
    seqId: Ref.LongRef,
    placeholder: String
) {
    val cardId = removedCardId.element
    val outcome = callback.finishAttempt(cardId, true, seqId.element, placeholder, false)
    callback.notifyResult(cardId, outcome)
}
