/*
 * Function object that stores the given integer as the node's compositeKeyHash.
 */
package unnamed

import androidx.compose.ui.node.ComposeUiNode

object SetCompositeKeyHash : Function2<ComposeUiNode, Int, Unit> {
    override fun invoke(p1: ComposeUiNode, p2: Int) {
        p1.compositeKeyHash = p2
    }
}
