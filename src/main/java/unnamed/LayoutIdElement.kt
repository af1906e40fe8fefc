/*
 * A modifier element that carries a layout id string into a LayoutIdNode, both when the node is
 * created and when it is updated.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class LayoutIdElement(private val layoutId: String) :
    ModifierNodeElement<LayoutIdNode>() {

    override fun create() = LayoutIdNode().also { it.layoutId = layoutId }

    override fun update(node: LayoutIdNode) {
        node.layoutId = this.layoutId
    }

    /**
     * Equality and hash depend only on the id, so Compose treats two elements with the same id as
     * equal.
     */
    override fun equals(other: Any?) =
        other is LayoutIdElement && layoutId == other.layoutId

    override fun hashCode() = layoutId.hashCode()

    override fun toString(): String = "LayoutIdElement(layoutId=$layoutId)"
}
