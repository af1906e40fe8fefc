/*
 * Builds a new LayoutNode on every call, always passing 2 to its constructor.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

object LayoutNodeFactory : Function0<LayoutNode> {
    override fun invoke(): LayoutNode = LayoutNode(2)
}
