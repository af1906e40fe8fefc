/*
 * Passes every node except a LayoutNode whose Z flag is true, which goes to throwIllegalState with
 * the node named in the message.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.ComposeUiNode

object ApplyCheck : Function1<ComposeUiNode, Unit> {
    override fun invoke(node: ComposeUiNode) {
        if ((node as? LayoutNode)?.Z == true) {
            throwIllegalState("Apply is called on deactivated node $node")
        }
    }
}
