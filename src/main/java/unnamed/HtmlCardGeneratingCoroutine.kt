package unnamed

import androidx.compose.runtime.MutableState

/**
 * Updates the generating state of [htmlCard]: HTML cards take it from [result], other cards
 * from [newContentResult].
 *
 * @param htmlCard the card data holding the generating state, or null
 * @param result the state whose generating flag is used for HTML cards
 * @param newContentResult the render state whose generating flag is used for other cards
 */
private suspend fun generateHtmlCard(
    htmlCard: CardData?,
    result: SessionState,
    newContentResult: AskAnswerRenderState,
) {
    // The safe call makes a null card fail this check and fall to the else branch.
    if (htmlCard?.cardType == CardType.HTML.value) {
        (htmlCard.generating as MutableState<Boolean>).value = result.isGenerating.value
    } else {
        // A null card gets no update.
        if (htmlCard == null) return
        val generating = htmlCard.generating
        // Non-HTML cards without a generating state are left unchanged.
        if (generating != null) {
            generating.value = newContentResult.isGenerating
        }
    }
}
