/*
 * Loops while the scope is active, receiving each event and handing it on with two pixel amounts
 * converted to Dp.
 */
package unnamed

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.startReceivingEvents(logic: MouseWheelScrollingLogic) {
    try {
        while (isActive) {
            val event = logic.g.receive()
            val horizontalScrollPixels = with(logic.c) { 6f.toDp() }
            val verticalScrollPixels = with(logic.c) { 1f.toDp() }
            MouseWheelScrollingLogic.c(
                logic, logic.a, event, horizontalScrollPixels, verticalScrollPixels
            )
        }
    } finally {
        // This runs on cancellation too, so h is reset however the loop ends.
        logic.h = null
    }
}
