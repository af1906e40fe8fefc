/*
 * Holds Compose state for an editable text field; hasChanged compares current text against the
 * originalText that callers set.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

internal class EditableTextHolder {
    val flagState = mutableStateOf(false)
    var originalText: String = ""
    val textState = mutableStateOf(TextFieldValue())
    val hasChanged: Boolean
        get() = textState.value.text != originalText
}
