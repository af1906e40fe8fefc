/*
 * Detects taps on the box that fills showChatItemMenu's sheet and, for each tap, launches a
 * coroutine in the supplied scope that runs ChatPointerEmitAction. The launch is needed because
 * the tap callback cannot suspend, while the emit can.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChatPointerHandler(
    private val scope: CoroutineScope,
    private val pagerViewModel: PagerViewModel,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                scope.launch {
                    ChatPointerEmitAction(pagerViewModel).invoke(this)
                }
            },
        )
    }
}
