/*
 * Suspends on the owner's fling at zero velocity and returns its result.
 */
package unnamed

internal class AnchoredDraggableFlingContinuation(
    private val owner: AnchoredDraggableNode<Any>
) {
    suspend operator fun invoke(): Any? {
        return owner.fling(0f)
    }
}
