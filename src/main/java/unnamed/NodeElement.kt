/*
 * Modifier element that creates an InteractionNode bound to an interaction source. On update, it
 * rebinds the node only when the source has changed.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement

class NodeElement(val settings: MutableInteractionSource) : ModifierNodeElement<InteractionNode>() {
    override fun create(): InteractionNode {
        val node = InteractionNode()
        node.settings = settings
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement) return false
        if (other.settings != settings) return false
        return true
    }

    override fun hashCode(): Int {
        // Only settings feeds the hash, which matches equals comparing only settings.
        return settings.hashCode() * 31
    }

    override fun update(node: InteractionNode) {
        val oldSettings = node.settings
        // onReset runs before the new source is assigned, so the node drops state tied to the old
        // one. An equal source leaves the node untouched.
        if (oldSettings != settings) {
            node.onReset()
            node.settings = settings
        }
    }
}
