package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class TapGestureHandler2(val onTap: Function0<Unit>) : PointerInputEventHandler {

    // Runs the tap loop inside the pointer event scope.
    override suspend fun hmp.invoke() {
        // onTap fires on each down and again on each release; see AudioTapeLoopCoroutine.
        U0(
            AudioTapeLoopCoroutine(
                onTap,
                null
            )
        )
    }
}
