@file:JvmName("FingerPopupKt")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.launch

/**
 * Shows the finger popup sheet while [ViewState.visible] is set; dismissing it emits into
 * [ViewState.dismissRequests].
 */
@Composable
fun FingerPopup(state: ViewState) {
    // Tied to this composition, so pending dismiss emits are cancelled when the popup leaves it.
    val delayCoroutineScope = rememberCoroutineScope()
    val popupHost = LocalPopupHost.current
    // Remembered per scope and state, so the sheet gets the same dismiss lambda on every
    // recomposition.
    val onDismissRequest: () -> Unit = remember(delayCoroutineScope, state) {
        { delayCoroutineScope.launch { FingerPopupEmitter(state) } }
    }
    // Dismissing does not hide the sheet itself; visibility follows state.visible only.
    AnimatedSheet(
        show = state.visible.value,
        color = ColorValue.popupBackground,
        onDismissRequest = onDismissRequest,
        content = {
            FingerPopupContent(delayCoroutineScope, state, popupHost)
        },
    )
}

/**
 * Registers [content] as the popup content of [state] and lays out [hint] in a box whose
 * position is reported to [state].
 */
@Composable
fun FingerPopupScaffold(
    state: FetchState,
    content: @Composable () -> Unit,
    hint: @Composable () -> Unit,
) {
    // Set on every composition, so the state always holds the latest content lambda.
    state.content.value = content
    val onPositioned = remember(state) {
        { coordinates: LayoutCoordinates -> state.anchorCoordinates.value = coordinates }
    }
    // Reports fresh coordinates after each layout change of the hint box.
    Box(modifier = Modifier.onGloballyPositioned(onPositioned)) {
        hint()
    }
}
