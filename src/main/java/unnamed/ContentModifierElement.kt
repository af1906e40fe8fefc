/*
 * Compose modifier element that builds a ContentModifierNode for a focus state and hands a changed
 * state to the existing node on update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ContentModifierElement(
    private val focusState: ContentFocusState,
    private val onChanged: (InspectorScope) -> Unit
) : ModifierNodeElement<ContentModifierNode>() {
    override fun create() = ContentModifierNode(focusState)

    /**
     * Only focusState counts for equality and hashing; onChanged is ignored.
     */
    override fun equals(obj: Any?) = this === obj || (obj is ContentModifierElement && obj.focusState == focusState)

    override fun hashCode(): Int = focusState.hashCode()

    override fun update(node: ContentModifierNode) {
        val currentFocusState = node.focusState
        if (focusState != currentFocusState) {
            node.focusState = focusState
            node.onFocusStateChanged()
        }
    }
}
