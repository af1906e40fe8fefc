/*
 * Inserts text into an editing buffer and then places a collapsed cursor relative to that text.
 * The text replaces the active composition when there is one, and otherwise the current selection.
 * Equality and hashing use only the plain text and the cursor offset, so any styling in
 * annotatedText is ignored.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.EditCommand

/**
 * 提交文本命令：向文本缓冲区中插入文本
 *
 * @param annotatedText 要提交到文本缓冲区的文本
 * @param newCursorPosition 提交文本后的新光标位置
 */
internal class CommitTextCommand(
    val annotatedText: AnnotatedString,
    val newCursorPosition: Int
) : EditCommand {
    constructor(text: String, newCursorPosition: Int) : this(
        AnnotatedString(text),
        newCursorPosition
    )

    override fun applyTo(buffer: EditingBuffer) {
        if (buffer.hasComposition()) {
            buffer.replace(
                buffer.compositionStart,
                buffer.compositionEnd,
                annotatedText.text
            )
        } else {
            buffer.replace(
                buffer.selectionStart,
                buffer.selectionEnd,
                annotatedText.text
            )
        }
        val newCursor = buffer.cursor

        // A positive offset counts from the buffer cursor, and 1 keeps the cursor where it is.
        // With cursor 5, an offset of 2 gives 6. A zero or negative offset also subtracts the text
        // length. With cursor 5 and text "abc", 0 gives 2 and -1 gives 1.
        val newPos =
            if (newCursorPosition > 0) {
                newCursor + newCursorPosition - 1
            } else {
                newCursor + newCursorPosition - annotatedText.text.length
            }

        // Keeps an offset that runs past either end inside the text, so -10 becomes 0.
        val coerced = newPos.coerceIn(
            0,
            buffer.text.length
        )
        buffer.setSelection(coerced, coerced)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CommitTextCommand) return false

        // Only the plain text is compared, so two commands with different spans are equal;
        // hashCode uses the same fields to stay consistent.
        if (annotatedText.text != other.annotatedText.text) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = annotatedText.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String =
        "CommitTextCommand(text='${annotatedText.text}', " +
                "newCursorPosition=$newCursorPosition)"
}
