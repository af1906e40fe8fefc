/*
 * Handles taps on one card through detectTapGestures. Each press is sent to the interaction source
 * as a press followed at once by its release. A long press opens the popup through
 * TemplateListDragJob, and a completed tap calls onRelease.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Tap, press and long-press handling of a template card
class TemplateListPointerHandler(
    private val scope: CoroutineScope,
    private val pressed: MutableState<LayoutCoordinates?>,
    private val popupState: TemplatePopupState,
    private val interactionSource: MutableInteractionSource,
    private val onRelease: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // onPress runs as a suspend call inside the gesture's coroutine. onLongPress is a plain
        // callback, so it launches TemplateListDragJob in the given scope.
        detectTapGestures(
            onLongPress = { offset ->
                scope.launch { TemplateListDragJob(pressed, offset, popupState) }
            },
            onPress = { offset -> TemplateListGestureJob(interactionSource, offset) },
            onTap = { onRelease() },
        )
    }
}
