package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsProperties

// True when the node merges its descendants' semantics and carries editable text.
internal object SemanticsPredicateLambda : (LayoutNode) -> Boolean {
    override fun invoke(node: LayoutNode): Boolean {
        // Nodes without a semantics configuration never match.
        val semanticsConfig = node.semanticsConfiguration ?: return false
        // Merging alone is not enough; editable text must also be present.
        return semanticsConfig.isMergingSemanticsOfDescendants &&
            SemanticsProperties.EditableText in semanticsConfig
    }
}
