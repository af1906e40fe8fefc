/*
 * Turns mostly horizontal drags into drawer offset changes while the drawer's progress is above
 * zero. Each gesture adds up movement until it passes dragSlop. It then takes the gesture only if
 * the motion is clearly horizontal and heads toward closing an open drawer or opening a closed
 * one. While the finger is held, offsets are snapped in coroutines launched on scope, and on
 * release the offset animates to 0 or 1. isVisible is true only during an owned drag, and
 * activeJob.id is cleared when that drag ends.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Pointer handler of the reveal drawer. A mostly horizontal drag past [dragSlop] in the
 * drawer's direction moves the drawer offset; on release the offset settles to 0 or 1
 * by fling velocity or by position.
 */
class RevealDrawerHandler(
    val enabled: Boolean,
    val drawerState: RevealDrawerState,
    val activeJob: JobHolder,
    val dragSlop: Float,
    val scope: CoroutineScope,
    val flingThreshold: Float,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (!enabled) return
        val flingThreshold = flingThreshold
        val drawerState = drawerState
        val activeJob = activeJob
        val dragSlop = dragSlop
        val scope = scope

        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            val currentProgress = drawerState.progress.floatValue
            // progress is the divisor that turns pixels into offset units on later lines, so a
            // zero or negative value must stop the gesture here.
            if (currentProgress <= 0f) return@awaitEachGesture

            val startOffset = drawerState.offset.value
            // An open drawer accepts only leftward drags (negative totalDx), and a closed one
            // accepts only rightward drags.
            val isOpen = startOffset >= 0.5f

            val velocityTracker = VelocityTracker()
            velocityTracker.addPointerInputChange(down)
            var totalDx = 0f
            var totalDy = 0f

            // Phase 1: detect swipe direction
            while (true) {
                val event = awaitPointerEvent()
                val change = event.changes.firstOrNull { it.id == down.id } ?: return@awaitEachGesture
                if (!change.pressed) return@awaitEachGesture
                // A pointer consumed by another handler is followed only when its id matches the
                // one held in activeJob.
                if (change.isConsumed) {
                    // Already consumed elsewhere: continue only if this pointer is the one
                    // registered in activeJob.
                    if (activeJob.id != down.id) return@awaitEachGesture
                }

                val delta = change.positionChangeIgnoreConsumed()
                totalDx += delta.x
                totalDy += delta.y
                velocityTracker.addPointerInputChange(change)

                if (abs(totalDx) > dragSlop || abs(totalDy) > dragSlop) {
                    val isDrawerDirection = when {
                        isOpen -> totalDx < 0
                        else -> totalDx > 0
                    }
                    // Horizontal travel must be more than 1.5 times the vertical travel. With
                    // totalDx 30, totalDy 15 gives 30 > 22.5 and the drag is taken. totalDy 25
                    // gives 37.5, so the gesture is dropped.
                    if (abs(totalDx) > abs(totalDy) * 1.5f && isDrawerDirection) {
                        // Phase 2: we own this gesture
                        change.consume()
                        drawerState.isVisible.value = true
                        try {
                            // Dividing by progress converts pixels to offset units. With
                            // startOffset 0, totalDx 60 and progress 300, the offset becomes 0.2
                            // before clamping.
                            var currentOffset = startOffset + totalDx / currentProgress
                            currentOffset = currentOffset.coerceIn(0f, 1f)
                            scope.launch { drawerState.offset.snapTo(currentOffset) }

                            while (true) {
                                val event2 = awaitPointerEvent()
                                val change2 = event2.changes.firstOrNull { it.id == down.id } ?: break
                                velocityTracker.addPointerInputChange(change2)
                                if (!change2.pressed) break
                                val moveDx = change2.positionChangeIgnoreConsumed().x
                                change2.consume()
                                currentOffset += moveDx / currentProgress
                                currentOffset = currentOffset.coerceIn(0f, 1f)
                                val snapOffset = currentOffset
                                // The value is copied into a val so that each launched snap uses
                                // the offset of this event and not a later value of the var.
                                scope.launch { drawerState.offset.snapTo(snapOffset) }
                            }

                            val velocity = velocityTracker.calculateVelocity().x
                            // Velocity takes priority over position. A fast rightward fling opens
                            // the drawer even at offset 0.1, and the 0.5 midpoint decides only
                            // slower releases.
                            val finalTarget = when {
                                velocity > flingThreshold -> 1f
                                velocity < -flingThreshold -> 0f
                                currentOffset >= 0.5f -> 1f
                                else -> 0f
                            }
                            scope.launch {
                                drawerState.offset.animateTo(finalTarget, tween(durationMillis = 250, easing = FastOutSlowInEasing))
                            }
                        } finally {
                            // These resets run when the drag loop ends, including when the gesture
                            // coroutine is cancelled.
                            drawerState.isVisible.value = false
                            activeJob.id = null
                        }
                    }
                    // This line is reached once the slop is passed, whether or not the drag was
                    // taken, so each gesture decides ownership only once.
                    return@awaitEachGesture
                }
            }
        }
    }
}
