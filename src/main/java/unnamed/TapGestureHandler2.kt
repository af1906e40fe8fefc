package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler2(val onTap: Function0<Unit>) : PointerInputEventHandler {

    // Runs the tap loop inside the pointer event scope.
    override suspend fun PointerInputScope.invoke() {
        // onTap fires on each down and again on each release; see AudioTapeLoopCoroutine.
        U0(
            AudioTapeLoopCoroutine(
                onTap,
                null
            )
        )
    }
}
