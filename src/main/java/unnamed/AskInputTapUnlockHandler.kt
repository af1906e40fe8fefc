/*
 * Detects a plain tap that unlocks the input: for each gesture it follows the first pointer down
 * and feeds every later change of that pointer to a slop tracker as up, cancel or move. Each event
 * is read twice. The Initial pass is read first, to classify the event before children handle it.
 * The Final pass is read next, to see whether anything consumed a move. The gesture ends on up,
 * cancel or a consumed move, and onUnlock runs only when the tracker reports a tap and the press
 * was shorter than the long-press timeout.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUp
import unnamed.TapEventType
import unnamed.TapSlopTracker

internal class AskInputTapUnlockHandler(
    private val onUnlock: () -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // One tracker serves every gesture of this pointer-input block; each gesture starts it
        // with a Down at the touch point.
        val tapTracker = TapSlopTracker(viewConfiguration.touchSlop)
        awaitEachGesture {
            // A down that was already consumed elsewhere still starts a gesture.
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            tapTracker.onTouchEvent(TapEventType.Down, down.position.x, down.position.y, false)

            // If the tracked pointer is missing from the event, the gesture is dropped without
            // calling onUnlock.
            var change = awaitPointerEvent(PointerEventPass.Initial)
                .changes
                .firstOrNull { it.id == down.id }
                ?: return@awaitEachGesture
            var event = when {
                change.changedToUp() -> TapEventType.Up
                !change.pressed -> TapEventType.Cancel
                else -> TapEventType.Move
            }
            var finalEvent = awaitPointerEvent(PointerEventPass.Final)

            while (true) {
                val isConsumed = finalEvent.changes.firstOrNull { it.id == down.id }
                val isMoveConsumed = event == TapEventType.Move && isConsumed?.isConsumed == true
                val tapStatus = tapTracker.onTouchEvent(
                    event = event,
                    pointerX = change.position.x,
                    pointerY = change.position.y,
                    isConsumed = isMoveConsumed,
                )
                if (event == TapEventType.Up ||
                    event == TapEventType.Cancel ||
                    isMoveConsumed
                ) {
                    if (tapStatus.isTapped) {
                        // Duration runs from the down to the ending change; e.g. with a 400 ms
                        // timeout, a release 450 ms after the down counts as a long press and does
                        // not unlock.
                        val isLongPress = (change.uptimeMillis - down.uptimeMillis) >=
                            viewConfiguration.longPressTimeoutMillis
                        if (!isLongPress) {
                            onUnlock()
                        }
                    }
                    break
                }

                change = awaitPointerEvent(PointerEventPass.Initial)
                    .changes
                    .firstOrNull { it.id == down.id }
                    ?: return@awaitEachGesture
                event = when {
                    change.changedToUp() -> TapEventType.Up
                    !change.pressed -> TapEventType.Cancel
                    else -> TapEventType.Move
                }
                finalEvent = awaitPointerEvent(PointerEventPass.Final)
            }
        }
    }
}
