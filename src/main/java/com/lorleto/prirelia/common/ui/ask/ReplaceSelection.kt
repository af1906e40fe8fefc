package com.lorleto.prirelia.common.ui.ask

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** The ask input's text edit, moved out of AskUiKt (out of the build) for the voice send path. */
public fun replaceSelection(state: TextFieldValue, replacement: String): TextFieldValue {
    val selection = state.selection
    // min and max make a reversed selection behave like a forward one. Example: "abcdef" with
    // selection (4, 2) and replacement "XY" gives "abXYef" with the cursor at 4.
    val start = selection.min
    val end = selection.max
    val newText = state.text.replaceRange(start, end, replacement)
    // The cursor collapses just after the inserted text, at start plus the replacement length.
    val cursor = replacement.length + start
    return TextFieldValue(newText, TextRange(cursor, cursor))
}
