package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object RevealDrawerInputHandler : PointerInputEventHandler {
    /**
     * requireUnconsumed = false also catches downs that an outer handler has already consumed.
     */
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // Consume every first down in the initial pass so children don't receive it
            awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial).consume()
        }
    }
}
