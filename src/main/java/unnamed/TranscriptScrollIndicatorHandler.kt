package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TranscriptScrollIndicatorHandler(
    val transcriptState: f4m<Any?>,
    val scrollOffsetState: f4m<Float>,
    val scrollProgress: f4m<Float>,
    val isDragging: f4m<Boolean>,
    val scope: CoroutineScope2,
    val heightState: f4m<Float>,
    val contentHeight: f4m<Float>,
    val viewportHeight: f4m<Float>,
    val alphaState: f4m<Float>,
    val scrollController: AskChatChannel
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val scrollContent = ScrollContentHandler(
            transcriptState,
            scrollOffsetState,
            scrollProgress,
            isDragging
        )
        val drag = ResetAction2(isDragging, 1)
        val dragEnd = AttemptCountSource(isDragging, 1)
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
        DragGestureDetector.detect(this, scrollContent, drag, dragEnd, dragCancel)
    }
}
