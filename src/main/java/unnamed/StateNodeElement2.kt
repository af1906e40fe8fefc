/*
 * A Compose modifier element that carries a vertical alignment into a StateNode. create builds a
 * node holding it, and update copies it onto a node that is reused.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class StateNodeElement2(
    val state: VerticalAlignment,
) : ModifierNodeElement<StateNode>() {
    override fun create(): StateNode = StateNode().apply { alignment = state }

    /**
     * Compose uses this comparison to decide whether update has to run on the existing node.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = other as? StateNodeElement2 ?: return false
        return state == otherElement.state
    }

    override fun hashCode(): Int = state.bias.hashCode()

    override fun update(node: StateNode) {
        node.alignment = state
    }
}
