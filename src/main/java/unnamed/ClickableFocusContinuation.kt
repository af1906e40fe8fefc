/*
 * Emits an Unfocus matching the given Focus to the node's interaction source, if any.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction

suspend fun AbstractClickableNode.clickableFocusContinuation(
    focusInteraction: FocusInteraction.Focus,
) {
    interactionSource?.emit(
        FocusInteraction.Unfocus(focusInteraction)
    )
}
