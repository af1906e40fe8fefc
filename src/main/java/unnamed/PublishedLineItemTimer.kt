package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.interaction.MutableInteractionSource

class PublishedLineItemTimer(
    private val interactionSource: MutableInteractionSource
) {
    // Emits a press at the given position followed by its release.
    suspend operator fun invoke(scope: AsyncDataSource, offset: Offset) {
        val event1 = Timing.TapPressEvent(offset.a)
        interactionSource.a(event1)
        // The second event wraps event1, tying it to that exact press.
        val event2 = Timing.TapLongPressEvent(event1)
        interactionSource.a(event2)
    }
}
