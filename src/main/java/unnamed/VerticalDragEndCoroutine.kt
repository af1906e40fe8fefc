/*
 * Handles release below the threshold: it settles the current page's item, or animates back when
 * that page has no item.
 */
package unnamed

/**
 * 垂拖结束处理 协程
 * @param state 垂拖控制器
 */
internal class VerticalDragEndCoroutine(
    private val state: DraggablePreviewerState
) {
    suspend fun step() {
        val currentItem = state.findItem(state.currentPage())

        if (currentItem != null) {
            state.dragSettle(currentItem)
        } else {
            state.animateBack()
        }
    }
}
