/*
 * Reports a press at the given start offset to the interaction source, then at once emits a
 * long-press event built from that same press.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.interaction.MutableInteractionSource

internal class DragHandlerContinuation(
    private val interactionSource: MutableInteractionSource,
) {
    suspend operator fun invoke(
        pressScope: rsp,
        startOffset: Offset,
    ) {
        val e = Timing.TapPressEvent(startOffset)
        interactionSource.a(e)
        interactionSource.a(Timing.TapLongPressEvent(e))
    }
}
