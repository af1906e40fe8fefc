/*
 * Passes each fling delta to the node's draggable state, copies the returned offset to the
 * draggable's X, and returns that offset minus offsetValue.
 */
package unnamed

internal class AnchoredFlingDeltaConsumer(private val node: AnchoredDraggableNode<Any?>, private val draggable: Vec2Setter) : DecayCurve {
    override fun consumeDelta(delta: Float): Float {
        val offset = node.draggableState.dispatchRawDelta(delta)
        val consumed = offset - node.draggableState.offsetValue
        draggable.setX(offset)
        return consumed
    }
}
