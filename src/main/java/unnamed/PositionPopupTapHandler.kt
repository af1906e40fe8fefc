/*
 * Tap handler that launches a coroutine in the given scope for each tap, since onTap cannot
 * suspend. That coroutine emits null into the popup state's trigger.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class PositionPopupTapHandler(
    private val scope: CoroutineScope,
    private val state: PositionPopupState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { scope.launch { PositionPopupTapCollector(state) } })
    }
}
