/*
 * Writes the new text field value into the holder only when selection or composition differ, so a
 * change in text alone is not written.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class StateSyncAction(
    private val newState: TextFieldValue,
    private val stateHolder: MutableState<TextFieldValue>
) : Function0<Unit> {
    override fun invoke() {
        if (newState.selection != stateHolder.value.selection ||
            newState.composition != stateHolder.value.composition
        ) {
            stateHolder.value = newState
        }
    }
}
