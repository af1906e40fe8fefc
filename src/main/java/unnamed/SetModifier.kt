package unnamed

import androidx.compose.ui.node.ComposeUiNode

/**
 * Two-argument function object forwarding the modifier to the node's setModifier.
 */
object SetModifier : Function2<ComposeUiNode, s0d, Unit> {
    override fun invoke(p1: ComposeUiNode, p2: s0d) = p1.setModifier(p2)
}
