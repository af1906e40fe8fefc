/*
 * Pointer-input handler for a transcript scroll indicator. Each time it is invoked, it builds four
 * callbacks over the shared state holders. It then passes them, with this pointer scope, to
 * DragGestureDetector.detect.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class TranscriptScrollIndicatorHandler(
    val transcriptState: MutableState<Any?>,
    val scrollOffsetState: MutableState<Float>,
    val scrollProgress: MutableState<Float>,
    val isDragging: MutableState<Boolean>,
    val scope: CoroutineScope,
    val heightState: MutableState<Float>,
    val contentHeight: MutableState<Float>,
    val viewportHeight: MutableState<Float>,
    val alphaState: MutableState<Float>,
    val scrollController: AskChatChannel
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Gets the transcript, offset, progress and dragging states.
        val scrollContent = ScrollContentHandler(
            transcriptState,
            scrollOffsetState,
            scrollProgress,
            isDragging
        )
        // ResetAction2 and AttemptCountSource both take isDragging and 1.
        val drag = ResetAction2(isDragging, 1)
        val dragEnd = AttemptCountSource(isDragging, 1)
        // The only callback given the coroutine scope, sizing states, alpha and scroll channel.
        val dragCancel = IndicatorScrollHandler(
            scope,
            heightState,
            contentHeight,
            scrollProgress,
            scrollOffsetState,
            viewportHeight,
            alphaState,
            scrollController
        )
        // detect takes the callbacks by position, so their order here matters.
        DragGestureDetector.detect(this, scrollContent, drag, dragEnd, dragCancel)
    }
}
