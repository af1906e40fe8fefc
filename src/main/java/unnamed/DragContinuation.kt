package unnamed

/**
 * Drag body: hands [forEachDelta] a handler bound to [dragScope] and [node].
 */
internal suspend fun drag(
    dragScope: DragScope,
    node: DraggableGestureNode,
    forEachDelta: suspend (DragDeltaHandler) -> Unit
) {
    // forEachDelta is invoked once, with a new handler for each drag call.
    forEachDelta(DragDeltaHandler(dragScope, node))
}
