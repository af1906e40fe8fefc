package unnamed

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

/**
 * Writes into the field the input method is bound to. The connection and the field's EditorInfo
 * are read at each call, so the composer follows the field the service currently serves.
 */
class TextComposer(
    private val connection: () -> InputConnection?,
    private val editorInfo: () -> EditorInfo?,
) {
    fun connection(): InputConnection? = connection.invoke()

    fun editorInfo(): EditorInfo? = editorInfo.invoke()

    /**
     * Commits text at the cursor, replacing any composing text. False when no field is bound or
     * the field refuses it.
     */
    fun commitText(text: String): Boolean = connection()?.commitText(text, 1) ?: false

    /**
     * Shows text as the composing (underlined) text; empty text clears it.
     */
    fun setComposingText(text: String) {
        connection()?.setComposingText(text, 1)
    }
}
