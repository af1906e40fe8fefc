/*
 * Turns each pointer gesture on a text field into press interactions and a tap callback. Every
 * down is consumed and starts a press that emits Press on suspensionLaunchScope and records it in
 * pressedInteraction. The gesture loop then releases or cancels pointerScope, and the press ends
 * with Release or Cancel. Only a completed up calls onPressChange.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class TextFieldTapPressHandler(
    private val suspensionLaunchScope: CoroutineScope,
    private val pressedInteraction: MutableState<PressInteraction.Press?>,
    private val onTap: MutableInteractionSource?,
    private val onPressChange: MutableState<(Offset) -> Unit>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val instanceHooks = onTap
        val scope = suspensionLaunchScope
        // Runs in its own coroutine for each down, so the gesture loop keeps running.
        // tryAwaitRelease suspends until the loop calls release, giving true, or cancel, giving
        // false.
        val safeAnim: suspend PressGestureScope.(Offset) -> Unit = { frame ->
            scope.launch {
                // Cancel a press that is still pending before starting the new one
                pressedInteraction.value?.let { press ->
                    val cancel = PressInteraction.Cancel(press)
                    instanceHooks?.emit(cancel)
                    pressedInteraction.value = null
                }
                val newPress = PressInteraction.Press(frame)
                instanceHooks?.emit(newPress)
                pressedInteraction.value = newPress
            }
            val isBusyOrReplay = tryAwaitRelease()

            // Finish the press as released or cancelled
            scope.launch {
                // If a later press has already cleared pressedInteraction, no end interaction is
                // emitted.
                pressedInteraction.value?.let { press ->
                    val endInteraction =
                        if (isBusyOrReplay) PressInteraction.Release(press) else PressInteraction.Cancel(press)
                    instanceHooks?.emit(endInteraction)
                    pressedInteraction.value = null
                }
            }
        }
        // Reads onPressChange.value at call time, so each tap uses the callback currently stored.
        val safeImpl: (Offset) -> Unit = { onPressChange.value(it) }
        val pointerScope = PressGestureScopeImpl(this)
        coroutineScope {
            awaitEachGesture {
                // Resets pointerScope so that the previous gesture's release or cancel does not
                // end the new press.
                launch { pointerScope.reset() }
                val down = awaitFirstDown().also { it.consume() }
                launch { pointerScope.safeAnim(down.position) }
                val up = waitForUpOrCancellation()
                // A null up means the gesture was cancelled, so the press ends as Cancel and
                // onPressChange is not called.
                if (up == null) {
                    launch { pointerScope.cancel() }
                } else {
                    up.consume()
                    launch { pointerScope.release() }
                    safeImpl(up.position)
                }
            }
        }
    }
}
