package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Stateless object, so one handler instance serves every recomposition.
 */
internal object BillingPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Consumes taps so they do not reach the content below.
        detectTapGestures {}
    }

}
