/*
 * Modifier element that creates a hover-icon node for one icon and, on update, pushes a changed
 * icon into the existing node. Equality and hashing depend only on the icon, so elements with
 * equal icons count as the same element.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class PointerHoverIconElement(
    private val icon: AndroidPointerIcon,
) : ModifierNodeElement<PointerHoverIconNode>() {
    override fun create(): PointerHoverIconNode {
        return PointerHoverIconNode(icon)
    }

    override fun equals(other: Any?): Boolean {
        return this===other || other is PointerHoverIconElement && icon== other.icon
    }

    override fun hashCode(): Int {
        // The false term matches the fixed overrideDescendants value shown in toString.
        return 31 * icon.hashCode() + false.hashCode()
    }

    override fun toString(): String {
        return "PointerHoverIconModifierElement(icon=$icon, overrideDescendants=false)"
    }

    override fun update(node: PointerHoverIconNode) {
        if (node.target != icon) {
            node.target = icon
            // Only a deferred node is flushed here; any other node just keeps the new target.
            if (node.deferred) {
                node.tryFlush()
            }
        }
    }
}
