/*
 * Turns pointer input into one of three outcomes per gesture: a horizontal drag, a tap or a long
 * press. Each gesture runs inside awaitEachGesture, which starts with a first down, then loops
 * over events until the pointer lifts, is cancelled, or turns mostly vertical. During a drag,
 * horizontal movement is written straight into offsetState. A velocity tracker and the running
 * drag total are handed to onDragEnd when the finger lifts. A side coroutine times the long press,
 * and the finally block always cancels it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * onDragEnd gets the horizontal fling velocity and the summed drag distance when a drag completes.
 * It gets (0, 0) when a started drag is cancelled.
 */
internal class HorizontalDragDetector(
    private val scope: ScopeOwner,
    private val dragThreshold: Float,
    private val dragState: DragState,
    private val offsetState: OffsetState,
    private val onDragEnd: (Float, Float) -> Unit,
    private val onTap: () -> Unit,
    private val onLongPress: () -> Unit
) {
    suspend fun CoroutineScope.detect() {
        PointerInputSuspender.awaitEachGesture(scope) {
            // requireUnconsumed = false lets a down that another handler already consumed still be
            // tracked. wasConsumed then rules out long press and tap for the whole gesture.
            val down = awaitFirstDown(requireUnconsumed = false)
            val wasConsumed = down.isConsumed()

            var isLongPressChecked = false
            var isDragging = false
            var finalDragSum = 0f
            val velocityTracker = MaxVelocityTracker()

            // Seeding the tracker with the down position means the first move already yields a
            // velocity sample.
            velocityTracker.tracker.addPosition(down.uptimeMillis, down.position)

            // Fires the long press if no drag has started within 500 ms.
            val longPressJob: Job? = if (!wasConsumed) {
                launch {
                    delay(500L)
                    if (!isDragging) {
                        isLongPressChecked = true
                        onLongPress()
                    }
                }
            } else {
                null
            }

            if (!wasConsumed) {
                down.consume()
            }

            var isCancelled = false

            try {
                while (true) {
                    // The Initial pass delivers events here before handlers on later passes, so a
                    // drag can consume moves before they see them.
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    val change = event.changes.firstOrNull { it.id == down.id }

                    // A pointer that vanished or was consumed elsewhere ends the gesture as
                    // cancelled. If a drag had begun, onDragEnd(0, 0) follows after the loop.
                    if (change == null || change.isConsumed()) {
                        isCancelled = true
                        break
                    }

                    val currentPos = change.position
                    velocityTracker.tracker.addPosition(change.uptimeMillis, currentPos)

                    if (!change.pressed) {
                        // The up event is claimed only when this detector owned the gesture,
                        // either by dragging or by consuming the down.
                        if (isDragging || !wasConsumed) {
                            change.consume()
                        }
                        break
                    }

                    // Once the long press has fired, movement is swallowed and a drag can no
                    // longer start.
                    if (isLongPressChecked) {
                        change.consume()
                    } else {
                        val dragChange = PositionChanges.positionChange(change, false)
                        val totalOffset = currentPos - down.position

                        // Past the threshold the gesture becomes a horizontal drag, or is given up if mostly vertical.
                        if (!isDragging && totalOffset.getDistance() > dragThreshold) {
                            // Crossing the threshold stops the long-press timer whether the
                            // gesture turns into a drag or is dropped.
                            longPressJob?.cancel()
                            // With a threshold of 10, a total offset of (12, 5) has distance 13
                            // and |12| > |5|, so it becomes a drag. An offset of (5, 12) is
                            // cancelled instead.
                            if (abs(totalOffset.x) > abs(totalOffset.y)) {
                                isDragging = true
                            } else {
                                isCancelled = true
                                break
                            }
                        }

                        if (isDragging) {
                            change.consume()
                            // The sum keeps the raw deltas, so it is unaffected by the clamp
                            // applied to the offset below.
                            finalDragSum += dragChange.x

                            val stateValue = offsetState.state
                            var newOffset = stateValue.value + dragChange.x

                            // With limitRight, the offset can never go positive: a value of -3
                            // plus a delta of 5 gives 2, which is clamped to 0.
                            if (offsetState.limitRight && newOffset > 0f) {
                                newOffset = 0f
                            }

                            stateValue.value = newOffset
                        } else {
                            // Below the threshold, the gesture is dropped if any handler had
                            // consumed this pointer by the Final pass.
                            val finalEvent = awaitPointerEvent(PointerEventPass.Final)
                            val isUpConsumed = finalEvent.changes.any { it.id == down.id && it.isConsumed() }
                            if (isUpConsumed) {
                                isCancelled = true
                                break
                            }
                        }
                    }
                }
            } finally {
                // Running in finally, this stops the long-press timer even when the loop exits
                // through an exception or cancellation.
                longPressJob?.cancel()
            }

            if (isCancelled) {
                if (isDragging) {
                    onDragEnd(0f, 0f)
                }
            } else {
                if (isDragging) {
                    // The high 32 bits of the clamped, packed velocity are read as the horizontal
                    // component.
                    val maxVelocity = FloatPacker.packFloats(Float.MAX_VALUE, Float.MAX_VALUE)
                    val calculatedVelocity = velocityTracker.clampVelocity(maxVelocity)
                    val velocityX = Float.intBitsToFloat((calculatedVelocity shr 32).toInt())
                    onDragEnd(velocityX, finalDragSum)
                } else {
                    // A tap requires that no long press fired and that no other handler claimed
                    // the down.
                    if (!isLongPressChecked && !wasConsumed) {
                        onTap()
                    }
                }
            }
        }
    }
}
