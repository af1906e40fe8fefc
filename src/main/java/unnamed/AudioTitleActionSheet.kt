package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Action sheet for editing an audio title.
 *
 * @param onConfirm Receives the trimmed title when the edit is confirmed.
 */
@Composable
fun AudioTitleActionSheet(
    state: EditableTextHolder,
    onConfirm: (String) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val autoSaveWorker = remember { FocusRequester() }
    val focusState = LocalFocusManager.current
    val callbacks = LocalSoftwareKeyboardController.current

    // Focuses the title field and shows the keyboard shortly after the sheet opens.
    LaunchedEffect(state.flagState.value) {
        // The effect restarts on every visibility change. Closing the sheet only returns here.
        if (!state.flagState.value) return@LaunchedEffect
        // If the sheet closes within these 300 ms, the key change cancels this effect before focus
        // is requested.
        delay(300)
        autoSaveWorker.requestFocus()
        callbacks?.show()
    }

    ActionSheet(
        isVisible = state.flagState.value,
        true,
        onDismiss = { requestDismiss(state, focusState, scope, callbacks, context) },
    ) {
        AudioTitleActionSheetContent(autoSaveWorker, state, onConfirm, focusState, callbacks, scope, context)
    }
}

/** Passes the trimmed title to [onConfirm] and closes the sheet when the state reports a change. */
fun confirm(
    state: EditableTextHolder,
    onConfirm: (String) -> Unit,
    focusState: FocusManager,
    callbacks: SoftwareKeyboardController?,
) {
    // An unchanged title neither calls onConfirm nor closes the sheet.
    if (!state.hasChanged()) return
    onConfirm(
        state.textState.value.text
            .trim(),
    )
    dismiss(focusState, callbacks, state)
}

/** Clears focus, hides the keyboard and hides the sheet. */
fun dismiss(
    focusState: FocusManager,
    callbacks: SoftwareKeyboardController?,
    state: EditableTextHolder,
) {
    // clearFocus(false) does not force focus off.
    focusState.clearFocus(false)
    callbacks?.hide()
    // Setting the flag false also restarts the LaunchedEffect above, which then returns at once.
    state.flagState.value = false
}

/** Closes the sheet directly when nothing changed; otherwise clears focus and continues in a coroutine. */
fun requestDismiss(
    state: EditableTextHolder,
    focusState: FocusManager,
    scope: CoroutineScope,
    callbacks: SoftwareKeyboardController?,
    context: Context,
) {
    // With edits, focus is cleared but the sheet stays open, and AudioTitleRequestDismiss handles
    // the rest.
    if (!state.hasChanged()) {
        dismiss(
            focusState,
            callbacks,
            state,
        )
        return
    }

    focusState.clearFocus(false)
    scope.launch(block = AudioTitleRequestDismiss(context, focusState, callbacks, state))
}
