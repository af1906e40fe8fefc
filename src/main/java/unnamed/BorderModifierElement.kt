/*
 * Compose modifier element holding a border's width, brush and shape: create builds a
 * BorderModifierNode from them, and update copies only the changed values onto an existing node.
 * Every changed value invalidates the node's border cache so the border is rebuilt from the new
 * values. equals and hashCode cover all three values, which lets Compose skip update when an equal
 * element is supplied.
 */
package unnamed

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.node.ModifierNodeElement

class BorderModifierElement(
    private val width: Dp,
    private val brush: Brush,
    private val shape: Shape,
) : ModifierNodeElement<BorderModifierNode>() {
    override fun create(): BorderModifierNode =
        BorderModifierNode(
            width = width,
            brush = brush,
            shape = shape,
        )

    override fun update(node: BorderModifierNode) {
        val borderCache = node.borderCache
        if (node.width != width) {
            node.width = width
            borderCache.invalidate()
        }

        if (node.brush != brush) {
            node.brush = brush
            borderCache.invalidate()
        }

        if (node.shape != shape) {
            node.shape = shape
            borderCache.invalidate()
            // Only a shape change also invalidates the layout node's measurements; width and brush
            // changes touch just the border cache.
            node.requireLayoutNode().invalidateMeasurements()
        }
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderModifierElement) return false
        if (width != other.width) return false
        if (brush != other.brush) return false
        if (shape != other.shape) return false
        return true
    }

    override fun toString(): String {
        return "BorderModifierNodeElement(width=$width, brush=$brush, shape=$shape)"
    }
}
