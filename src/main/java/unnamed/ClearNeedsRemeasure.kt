/*
 * For each LayoutNode, calls x0(false) only when c() returns true.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

object ClearNeedsRemeasure : (LayoutNode) -> Unit {
    override fun invoke(node: LayoutNode) {
        if (node.c()) {
            node.x0(false)
        }
    }
}
