/*
 * Modifier element that carries a horizontal bias value into a FloatValueNode. create sets the
 * value on a new node, and update copies the value into an existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class FloatValueElement(
    val value: BiasValue.Horizontal
) : ModifierNodeElement<FloatValueNode>() {
    override fun create(): FloatValueNode {
        val node = FloatValueNode()
        node.value = value
        return node
    }

    override fun update(node: FloatValueNode) {
        node.value = value
    }

    /**
     * Compose compares elements with equals to decide whether update must run, so equality depends
     * only on the value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifierElement = other as? FloatValueElement
            ?: return false
        return value == otherModifierElement.value
    }

    override fun hashCode(): Int = value.bias.hashCode()
}
