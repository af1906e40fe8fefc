/*
 * A modifier element that creates and reconfigures a node linking a legacy text field to a
 * platform text-input service adapter. create builds a new node from the three held objects.
 * update moves an existing node onto this element's adapter. equals and hashCode compare those
 * same three objects.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class LegacyAdaptingTextInputModifier(
    val serviceAdapter: ServiceAdapter,
    val legacyTextFieldState: LegacyFieldState,
    val textFieldSelectionManager: FieldSelectionManager
) : NodeElementBase<Modifier.ModifierNodeImpl>() {
    override fun create(): Modifier.ModifierNodeImpl {
        return LegacyAdaptingTextInputNode(serviceAdapter, legacyTextFieldState, textFieldSelectionManager)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyAdaptingTextInputModifier) return false

        if (serviceAdapter != other.serviceAdapter) return false
        if (legacyTextFieldState != other.legacyTextFieldState) return false
        if (textFieldSelectionManager != other.textFieldSelectionManager) return false

        return true
    }

    override fun hashCode(): Int {
        var result = serviceAdapter.hashCode()
        result = 31 * result + legacyTextFieldState.hashCode()
        result = 31 * result + textFieldSelectionManager.hashCode()
        return result
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(" +
                "serviceAdapter=$serviceAdapter, " +
                "legacyTextFieldState=$legacyTextFieldState, " +
                "textFieldSelectionManager=$textFieldSelectionManager" +
                ")"
    }

    /**
     * Order matters here: an attached node first has its old connection disposed and detached,
     * then it is pointed at the new adapter and registered as that adapter's node. A report is
     * made if the adapter already had a node. Detached nodes only get their fields swapped.
     */
    override fun update(node: Modifier.ModifierNodeImpl) {
        val textInputNode = node as LegacyAdaptingTextInputNode
        if (textInputNode.isAttached) {
            (textInputNode.connection as PlatformTextInputConnection).dispose()
            textInputNode.connection.detach(textInputNode)
        }
        val adapter = serviceAdapter
        textInputNode.connection = adapter
        if (textInputNode.isAttached) {
            if (adapter.node != null) {
                reportInvariant("Expected textInputModifierNode to be null")
            }
            adapter.node = textInputNode
        }
        textInputNode.legacyTextFieldState = legacyTextFieldState
        textInputNode.textFieldSelectionManager = textFieldSelectionManager
    }
}
