/*
 * Pointer handler that runs tap detection: a long press sets pressedState to true, while a tap
 * goes to a LongPressCallback built around the onLongPress function.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class LongPressPointerHandler(
    private val onLongPress: Function0<Job>,

    private val pressedState: MutableState<Boolean>
) : PointerInputEventHandler{
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
                    onLongPress = {
                        pressedState.value = true
                    },
            onTap = LongPressCallback(onLongPress)
        )
    }
}
