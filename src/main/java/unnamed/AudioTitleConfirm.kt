/*
 * Adapts confirm to a no-argument callback by holding the state, the confirm callback, the focus
 * manager and the keyboard controller, so a caller can trigger confirmation without supplying
 * them.
 */
package unnamed

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Callback that runs [confirm] for the audio title sheet.
 */
class AudioTitleConfirm(
    private val state: EditableTextHolder,
    private val onConfirm: (String) -> Unit,
    private val focusState: FocusManager,
    private val callbacks: SoftwareKeyboardController?,
) : () -> Unit {
    override fun invoke() {
        confirm(state, onConfirm, focusState, callbacks)
    }
}
