/*
 * Follows a pointer gesture until it ends, reporting through the refs passed in rather than a
 * return value. Each loop turn awaits one event at the Main pass and then one at the Final pass.
 * The gesture ends when every pointer is up, a change is consumed or falls outside the bounds
 * widened by extendedTouchPadding, or the event is a Release. When the tracked pointer lifts,
 * tracking moves to another pressed pointer.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.jvm.internal.Ref

internal class AwaitLongPressLambda(
    private val longPressConsumed: Ref.BooleanRef,
    private val initialChange: Ref.ObjectRef<PointerInputChange>,
    private val latestChange: Ref.ObjectRef<PointerInputChange?>,
) {
    suspend operator fun AwaitPointerEventScope.invoke() {
        // Checks only set this flag, so the rest of the turn still runs: the Final pass is awaited
        // and the refs are updated before the loop stops.
        var finished = false
        while (!finished) {
            val mainPass = awaitPointerEvent(PointerEventPass.Main)
            val mainChanges = mainPass.changes

            var allUp = true
            for (i in 0 until mainChanges.size) {
                if (!mainChanges[i].changedToUpIgnoreConsumed()) {
                    allUp = false
                    break
                }
            }
            if (allUp) {
                finished = true
            }

            for (i in 0 until mainChanges.size) {
                val change = mainChanges[i]
                if (change.isConsumed || change.isOutOfBounds(size, extendedTouchPadding)) {
                    finished = true
                    break
                }
            }

            // Only a Release-type event sets longPressConsumed; the other ending conditions leave
            // it as it was.
            if (mainPass.type == PointerEventType.Release) {
                longPressConsumed.element = true
                finished = true
            }

            // A consumption made by other handlers after the Main pass ends the gesture here.
            val finalChanges = awaitPointerEvent(PointerEventPass.Final).changes
            for (i in 0 until finalChanges.size) {
                if (finalChanges[i].isConsumed) {
                    finished = true
                    break
                }
            }

            val changes = mainPass.changes
            if (isPointerUp(mainPass, initialChange.element.id)) {
                // The tracked pointer went up: continue with another pressed pointer, if any.
                var newPressed: PointerInputChange? = null
                for (i in 0 until changes.size) {
                    if (changes[i].pressed) {
                        newPressed = changes[i]
                        break
                    }
                }
                if (newPressed == null) {
                    finished = true
                    // Skips the ref updates, so the refs keep the lifted pointer.
                    continue
                }
                initialChange.element = newPressed
                latestChange.element = newPressed
            } else {
                var current: PointerInputChange? = null
                for (i in 0 until changes.size) {
                    if (changes[i].id == initialChange.element.id) {
                        current = changes[i]
                        break
                    }
                }
                // Becomes null when this event carries no change for the tracked pointer.
                latestChange.element = current
            }
        }
    }
}
