/*
 * Runs the node's resolved fling behavior at the given velocity, feeding its deltas through
 * AnchoredFlingDeltaConsumer, and stores the result in flingResult.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class AnchoredFlingLambda(
    private val node: AnchoredDraggableNode<Any?>,
    private val flingResult: Ref.FloatRef,
    private val velocity: Float
) {
    suspend operator fun invoke(draggable: Vec2Setter) {
        val scope = AnchoredFlingDeltaConsumer(node, draggable)
        flingResult.element = node.resolvedFlingBehavior.performFling(scope, velocity)
    }
}
