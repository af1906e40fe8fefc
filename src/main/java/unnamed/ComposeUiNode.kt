/*
 * Declares setters for a node's modifier, density, composite key hash and measure policy; the
 * companion gathers function objects that create a LayoutNode, run ApplyCheck on a node, and
 * assign each of those four values, each setter taking the node first and the value second.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density

interface ComposeUiNode {
    fun setModifier(modifier: Modifier)

    fun setDensity(density: Density)

    fun setCompositeKeyHash(hash: Int)

    fun setMeasurePolicy(measurePolicy: MeasurePolicy)

    companion object ComposeUiNodeCompanion {
        val rememberLayoutNode = LayoutNode.V1

        /** Creates a new [LayoutNode]. */
        val NodeFactory = LayoutNodeFactory

        val Modifier = SetModifier

        /** Performs check that [ComposeUiNode] is not deactivated. */
        val DeactivatedNodeCheck = ApplyCheck

        val Measurepolicy = SetMeasurePolicy

        val Density = SetDensity

        val CompositeKeyHash = SetCompositeKeyHash
    }
}
