/*
 * Handles a Compose key event for a text field and returns whether it was consumed. Typed
 * characters become one text insertion, and other key events may map to a key command run through
 * a selection editor.
 */
package unnamed

import kotlin.jvm.internal.Ref

private class KeyEventHandler(private val receiver: KeyEventReceiver) : (ComposeKeyEvent) -> Boolean {
    override fun invoke(it: ComposeKeyEvent): Boolean = with(receiver) {
        val event = it.nativeKeyEvent
        val state = selectionState
        val canEdit = editable
        // Typed characters become a single text insertion
        val commitCommand = if (isTypedEvent(event)) {
            // If no code point resolves, the event falls through to the command path.
            codePoints.resolve(event)?.let { codePoint ->
                InsertTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1)
            }
        } else {
            null
        }
        if (commitCommand != null) {
            if (canEdit) {
                applyCommands(listOf(commitCommand))
                state.preferredColumn = null
                true
            } else {
                // Typed input on a read-only field is reported as not consumed.
                false
            }
        } else if (keyEventType(event) == 2) {
            val command = keyCommands.commandFor(event)
            // Commands that do not edit text still run when the field is not editable.
            if (command != null && (!command.editsText || canEdit)) {
                val consumed = Ref.BooleanRef()
                // `KeyCommandAction` receives this flag, so its final value, not the initial true,
                // is returned.
                consumed.element = true
                val action = KeyCommandAction(command, receiver, consumed)
                val current = value
                val editor = FieldSelectionEditor(current, offsetMapping, textState.layout(), state)
                action.invoke(editor)
                // Only report a new value when the edit changed the selection or the text
                if (editor.selection != current.selection || editor.text != current.text) {
                    onValueChange(current.copy(editor.text, editor.selection))
                }
                editHistory?.changed = true
                consumed.element
            } else {
                false
            }
        } else {
            false
        }
    }

}
