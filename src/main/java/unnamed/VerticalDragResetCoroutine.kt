package unnamed

/**
 * 垂直拖拽事件 重置状态 协程
 * @param state 垂拖控制器
 */
internal class VerticalDragResetCoroutine(
    private val state: DraggablePreviewerState
) {
    suspend fun step() {
        // Returns the drag scale to 1, its full size.
        state.dragScale.animateTo(1f)
    }
}
