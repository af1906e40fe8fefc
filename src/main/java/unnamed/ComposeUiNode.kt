package unnamed

import androidx.compose.ui.node.LayoutNode

interface ComposeUiNode {
    fun setModifier(modifier: s0d)

    fun setDensity(density: whl)

    fun setCompositeKeyHash(hash: Int)

    fun setMeasurePolicy(measurePolicy: Modifier4)

    /**
     * Each entry refers to a singleton object, so repeated reads return the same function
     * instance.
     */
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
