/*
 * Runs the drag block through retryOnException with the latest anchors, then, if the offset lies
 * within 0.5 of its closest anchor, sets both target and current value to that anchor.
 */
package unnamed

import kotlin.math.abs

private suspend fun <T> anchoredDrag(
    state: AnchoredState<T>,
    dragBlock: suspend AnchoredDragScope.(anchors: DraggableAnchors<T>) -> Unit,
) {
    retryOnException(
        { state.anchors },
    ) { latestAnchors -> state.dragScope.dragBlock(latestAnchors) }
    val anchors = state.anchors
    val target = anchors.closestAnchor(state.offset)
    if (target != null) {
        if (abs(state.offset - state.anchors.positionOf(target)) < 0.5f) {
            state.targetValue.value = target
            state.setCurrent(target)
        }
    }
}
