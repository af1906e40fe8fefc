/*
 * Runs for as long as its coroutine lives and keeps the dragging flag in step with the pager's
 * interaction source.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState

class PagerDragTracker(
    private val interactionSource: InteractionSource,
    private val isDragging: MutableState<Boolean>
) {
    /**
     * collect suspends until the calling coroutine is cancelled.
     */
    suspend fun run() {
        // 处理 interaction 事件
        interactionSource.interactions.collect(PagerDragStateEmitter(isDragging))
    }
}
