/*
 * Callable over a layout node that acts only when the node's check passes.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

public object NodeDeactivateAction : ((LayoutNode) -> Unit) {
    override fun invoke(node: LayoutNode) {
        if (node.c()) {
            LayoutNode.y0(node, false, 7)
        }
    }
}
