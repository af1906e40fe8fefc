package unnamed

import android.content.Context

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 条目行的指针输入处理。
 *
 * 两种模式：
 * - useSwipeDetector=true → 挂横向拖动手势
 * - 否则 → 普通点击手势
 */
class ItemPointerHandler(
    private val useSwipeDetector: Boolean,
    private val isFlagged: Boolean,
    private val offsetState: MutableState,
    private val anchorState: MutableState,
    private val dragState: MutableState,
    private val swipeOffset: c3m,
    private val swipeEnabled: Boolean,
    private val slop: Float,
    private val longPressEnabled: Boolean,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val tapState: MutableState,
    private val flagState: MutableState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (useSwipeDetector) {
            // 启用滑动时挂 swipe detector
            val dragStart = DragStartBlock(isFlagged, offsetState, anchorState)
            val dragEnd = DragEndBlock(dragState, isFlagged)
            val swipe = SwipeBlock(swipeOffset, swipeEnabled)
            val swipeAnim = SwipeAnimBlock(slop, swipeOffset, swipeEnabled, longPressEnabled, context, coroutineScope, tapState, flagState)
            // A new tracker is created each time invoke runs, so drag tracking from an earlier run
            // is not reused.
            val tracker = DragTracker()
            // The detector's slop comes from the current viewConfiguration; the slop constructor
            // value goes only to SwipeAnimBlock.
            val viewSlop = viewConfiguration.f()
            Dispatchers2.d(
                HorizontalDragDetector(
                    this, viewSlop, tracker, swipe, swipeAnim, dragStart, dragEnd, null,
                )
            )
        } else {
            // 否则走普通点击手势
            PointerEventAwaiter.awaitEvent(
                this,
                TapBlock(dragState, isFlagged),
                null,
                TapActionBlock(isFlagged, offsetState, anchorState),
                5,
            )
        }
    }
}
