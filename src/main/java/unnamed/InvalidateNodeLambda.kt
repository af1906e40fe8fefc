/*
 * A callback that invalidates the wrapped node through a NodeInvalidator cast.
 */
package unnamed

internal class InvalidateNodeLambda(
    private val node: CompositionManager2,
    owner: androidx.compose.ui.node.a,
) : () -> Unit {
    override fun invoke() {
        (node as NodeInvalidator).invalidateNode()
    }
}
