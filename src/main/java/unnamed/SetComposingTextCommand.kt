/*
 * Writes composing text into an EditingBuffer, replacing the active composition or, when there is
 * none, the current selection. It marks the inserted text as the new composition and then moves
 * the caret relative to it. Instances compare equal by plain text and cursor offset.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.EditCommand

/**
 * A command to set the composing text.
 */
class SetComposingTextCommand(text: String, val newCursorPosition: Int) : EditCommand {

    /**
     * Built from plain text, so it carries no styling, and only its text is ever read.
     */
    val composingText: AnnotatedString = AnnotatedString(text)

    override fun apply(buffer: EditingBuffer) {
        // A negative compositionStart means no composition is active.
        if (buffer.compositionStart < 0) {
            // If there is no composition, we put the composition on the selection (or caret) that will be replaced.
            val start = buffer.selectionStart
            val end = buffer.selectionEnd

            buffer.replace(start, end, composingText.text)
            // Empty text sets no new composition range, so nothing is marked after the replace.
            if (composingText.text.isNotEmpty()) {
                buffer.setComposition(start, start + composingText.text.length)
            }
        } else {
            // Replace existing composition
            val start = buffer.compositionStart
            val end = buffer.compositionEnd
            buffer.replace(start, end, composingText.text)
            if (composingText.text.isNotEmpty()) {
                buffer.setComposition(start, composingText.text.length + start)
            }
        }

        val cursor = buffer.cursor
        // Positive values count from the current cursor, and other values are offset back by the
        // text length. With "abc" and the cursor at 5, 1 gives 5, 2 gives 6, 0 gives 2 and -1
        // gives 1.
        val newCursor = if (newCursorPosition > 0) {
            cursor + newCursorPosition - 1
        } else {
            cursor + newCursorPosition - composingText.text.length
        }

        // Keeps the caret within 0..text length even for large positive or negative offsets.
        val clamped = newCursor.coerceIn(0, buffer.text.length)
        buffer.setSelection(clamped, clamped)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false
        // Equality and hashCode use only the plain text, so two commands whose AnnotatedStrings
        // differ only in styling would still match.
        if (composingText.text != other.composingText.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        var result = composingText.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='${composingText.text}', newCursorPosition=$newCursorPosition)"
    }
}
