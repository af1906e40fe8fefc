/*
 * Function object that replaces the node's modifier with the Modifier passed second.
 */
package unnamed

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier

object SetModifier : Function2<ComposeUiNode, Modifier, Unit> {
    override fun invoke(p1: ComposeUiNode, p2: Modifier) {
        p1.modifier = p2
    }
}
