/*
 * Modifier element that creates a StateHolderNode for an interaction source and passes a changed
 * source to the existing node on update.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.ModifierNodeElement

internal data class StateHolderElement(val state: InteractionSource?) :
    ModifierNodeElement<StateHolderNode>() {
    override fun create(): StateHolderNode = StateHolderNode(state)

    override fun update(node: StateHolderNode) {
        node.updateState(state)
    }
}
