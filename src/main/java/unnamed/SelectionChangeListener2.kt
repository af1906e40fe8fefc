/*
 * Keeps the platform input manager in step with a text field's state. Each change either restarts
 * input for the host view or, when the selection or composition changed, sends the new selection
 * and composition bounds through updateSelection.
 */
package unnamed

public class SelectionChangeListener2(private val host: InputHost) : TextFieldStateHolder.StateChangeListener {
    override fun onStateChanged(oldValue: AnnotatedText, newValue: AnnotatedText, restart: Boolean) {
        val oldValueSelectionStartIndex = oldValue.selection
        val oldValueCompositionRange = oldValue.composition
        val newValueSelectionStartIndex = newValue.selection
        val newValueCompositionRange = newValue.composition

        // A restart takes precedence; no selection update is sent in that case.
        if (restart) {
            host.inputManager().restartInput(host.view)
        } else if (!TextRange.equalsRange(oldValueSelectionStartIndex, newValueSelectionStartIndex) || oldValueCompositionRange != newValueCompositionRange) {

            // The selection value is packed, so its start and end are read through TextRange.
            val newSelStart = TextRange.getStart(newValueSelectionStartIndex)
            val newSelEnd = TextRange.getEnd(newValueSelectionStartIndex)

            // With no composition, both bounds are -1; for example, a caret at 5 with no
            // composition sends 5, 5, -1, -1.
            val newCompStart = if (newValueCompositionRange != null) TextRange.getStart(newValueCompositionRange.range) else -1
            val newCompEnd = if (newValueCompositionRange != null) TextRange.getEnd(newValueCompositionRange.range) else -1

            this.host.inputManager().updateSelection(
                this.host.view,
                newSelStart,
                newSelEnd,
                newCompStart,
                newCompEnd
            )
        }
    }
}
