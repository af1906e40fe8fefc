/*
 * Modifier element that carries a text style and a start/end offset pair to a TextLayoutNode.
 * Compose compares elements through equals and hashCode, both built over these three values, and
 * calls update with the new element. Update rebuilds the cached layout and requests a new measure
 * only when one of them changed.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class TextLayoutElement(
    private val textStyle: TextStyle3,
    private val startOffset: Int,
    private val endOffset: Int,
) : ModifierNodeElement<TextLayoutNode>() {

    override fun create() =
        TextLayoutNode().apply {
            this.textStyle = this@TextLayoutElement.textStyle
            this.startOffset = this@TextLayoutElement.startOffset
            this.endOffset = this@TextLayoutElement.endOffset
            // Cached offsets start at -1 instead of the offsets just assigned.
            cachedStartOffset = -1
            cachedEndOffset = -1
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutElement) return false

        if (textStyle != other.textStyle) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = textStyle.hashCode()
        result = 31 * result + startOffset
        result = 31 * result + endOffset
        return result
    }

    override fun update(node: TextLayoutNode) {
        if (node.textStyle != textStyle || node.startOffset != startOffset || node.endOffset != endOffset) {
            node.textStyle = textStyle
            node.startOffset = startOffset
            node.endOffset = endOffset
            // The layout comes from the shared cache using the owner's current density, so it is
            // rebuilt only here and not on every update call.
            node.layout =
                TextLayoutCache.layout(
                    textStyle = textStyle,
                    density = TextLayoutHelper.owner(node).density,
                )
            node.needsLayout = true

            // invalidate the layout
            TextLayoutHelper.owner(node).invalidateMeasure()
        }
    }
}
