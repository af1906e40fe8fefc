/*
 * Reads the current TextFieldValue from the state holder and emits its a.b member on the dialog
 * state's events.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

private suspend fun CommonInputEmitTextAlt(state: DialogState3, textField: MutableState<TextFieldValue>) {
    val fieldValue = textField.value
    state.events.emit(fieldValue.a.b)
}
