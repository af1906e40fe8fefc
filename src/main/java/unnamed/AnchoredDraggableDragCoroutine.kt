package unnamed

/** Runs the drag block on an adapter over the node and the current drag scope. */
internal class AnchoredDraggableDragCoroutine(
    private val dragBlock: suspend DragScopeAdapter.() -> Unit,
    private val anchorState: AnchoredDraggableNode<Any>
) : suspend (Vec2Setter, DragAnchors) -> Unit {
    /**
     * Builds a new adapter on every call, so none outlives a drag block.
     */
    override suspend fun invoke(dragScope: Vec2Setter, anchors: DragAnchors) = dragBlock(DragScopeAdapter(anchorState, dragScope))
}
