/*
 * Compose modifier element that creates and updates a StylusHoverIconNode carrying the stylus
 * hover icon and an optional touch bounds expansion. Equality and hashing cover exactly these two
 * values, so Compose can skip calling update when an equal element is applied again.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class StylusHoverIconModifierElement(
    val touchBoundsExpansion: BoundsExpansion?,
) : ModifierNodeElement<StylusHoverIconNode>() {

    val icon = HoverIcons.stylus

    override fun create(): StylusHoverIconNode = StylusHoverIconNode(icon, touchBoundsExpansion)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StylusHoverIconModifierElement) return false
        return icon == other.icon && touchBoundsExpansion == other.touchBoundsExpansion
    }

    override fun hashCode(): Int {
        var result = icon.hashCode()
        // overrideDescendants is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + (touchBoundsExpansion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "StylusHoverIconModifierElement(icon=" + icon + ", overrideDescendants=false, touchBoundsExpansion=" +
            touchBoundsExpansion + ")"

    override fun update(node: StylusHoverIconNode) {
        // The icon is reassigned only when it differs, and refreshIcon runs only while the node is
        // active.
        if (node.icon != icon) {
            node.icon = icon
            if (node.isActive) {
                node.refreshIcon()
            }
        }
        // The expansion is assigned every time, even when it has not changed.
        node.touchBoundsExpansion = touchBoundsExpansion
    }
}
