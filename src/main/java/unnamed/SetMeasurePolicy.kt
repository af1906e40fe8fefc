package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

/**
 * Two-argument function object forwarding the policy to the node's setMeasurePolicy.
 */
object SetMeasurePolicy : Function2<ComposeUiNode, Modifier, Unit> {
    override fun invoke(p1: ComposeUiNode, p2: Modifier) = p1.setMeasurePolicy(p2)
}
