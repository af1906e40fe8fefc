package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Stores every new field value and reports the text only when it differs from the last one.
 */
class TextChangeHandler(
    val onValueChanged: (String) -> Unit,
    val latestState: MutableState<TextFieldValue>,
    val lastValue: MutableState<String>
) : (TextFieldValue) -> Unit {

    override fun invoke(nextTextField: TextFieldValue) {
        // Stored on every call so selection and composition changes still reach the field.
        latestState.value = nextTextField

        val textChanged = lastValue.value != nextTextField.text
        lastValue.value = nextTextField.text
        // Cursor-only changes skip the callback.
        if (textChanged) {
            onValueChanged(nextTextField.text)
        }
    }
}
