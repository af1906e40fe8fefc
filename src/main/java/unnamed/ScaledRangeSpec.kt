/*
 * Compose modifier element that carries a fixed weight of 1 and two optional int holders into a
 * ConstrainedLayoutNode, with the start holder going to widthConstraint and the end holder to
 * heightConstraint. create builds a new node and update copies the same three values onto an
 * existing one, so the two must stay in step. equals and hashCode compare exactly those values,
 * which lets Compose skip update when nothing changed.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ScaledRangeSpec(
    startValue: IntValueHolder?,
    endValue: IntValueHolder?,
) : ModifierNodeElement<ConstrainedLayoutNode>() {
    /**
     * Constant, so it never makes two elements differ.
     */
    private val weight: Float = 1f
    private val startValue: ValueHolder7<Int>? = startValue
    private val endValue: ValueHolder7<Int>? = endValue

    override fun create(): ConstrainedLayoutNode {
        return ConstrainedLayoutNode().apply {
            scale = weight
            widthConstraint = this@ScaledRangeSpec.startValue
            heightConstraint = this@ScaledRangeSpec.endValue
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScaledRangeSpec) return false

        if (weight != other.weight) return false
        if (startValue != other.startValue) return false
        if (endValue != other.endValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startValue?.hashCode() ?: 0
        result = 31 * result + (endValue?.hashCode() ?: 0)
        result = 31 * result + weight.hashCode()
        return result
    }

    override fun update(node: ConstrainedLayoutNode) {
        node.scale = weight
        node.widthConstraint = startValue
        node.heightConstraint = endValue
    }
}
