/*
 * Launched when a drag ends at or above the threshold, this resets container state using the
 * animator's own spec.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * 垂直拖拽结束 重置偏移量 协程
 * @param state 垂拖控制器
 */
internal class VerticalDragBoundsCoroutine(
    private val state: DraggablePreviewerState
) {
    suspend fun step() {
        val offsetAnimator = state.offsetAnimator
        coroutineScope { offsetAnimator.resetContainerState(offsetAnimator.animationSpec) }
    }
}
