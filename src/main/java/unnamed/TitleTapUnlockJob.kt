/*
 * Follows one pointer from its first down, feeding each position and action to a TapSlopTracker.
 * Each round reads the Initial pass and then the Final pass, so it can tell whether a move was
 * consumed. Up, cancel or a consumed move ends the gesture, and onTap runs only if the tracker
 * reports a trigger.
 */
package unnamed

class TitleTapUnlockJob(
    private val tracker: TapSlopTracker,
    private val onTap: () -> Unit
) {
    suspend fun run(scope: AwaitPointerEventScope) {
        // requireUnconsumed = false lets a down that another handler already consumed still start
        // tracking.
        val down = PointerEventAwaiter.awaitFirstDown(
            scope,
            requireUnconsumed = false,
            pass = PointerEventPass.Initial
        )
        val id = down.id
        var action = PointerAction.Down
        var changed = down.position
        var finalReceives = false

        // The position packs x into the high and y into the low 32 bits
        tracker.onTouchEvent(
            action = action,
            x = Float.fromBits((changed shr 32).toInt()),
            y = Float.fromBits((changed and 0xffffffffL).toInt()),
            isFinalReceives = finalReceives
        )

        while (true) {
            val event = scope.awaitPointerEvent(pass = PointerEventPass.Initial)
            // If the tracked pointer is missing from an event, the job returns without calling
            // onTap.
            val change = findChange(event, id)
                ?: return

            changed = change.position
            action = actionOf(change)

            val finalEvent = scope.awaitPointerEvent(pass = PointerEventPass.Final)
            val finalChange = findChange(finalEvent, id)
            // Only a move whose Final-pass change is consumed sets this; a missing Final change
            // counts as not consumed.
            finalReceives = action == PointerAction.Move && finalChange?.isConsumed == true

            val result = tracker.onTouchEvent(
                action = action,
                x = Float.fromBits((changed shr 32).toInt()),
                y = Float.fromBits((changed and 0xffffffffL).toInt()),
                isFinalReceives = finalReceives
            )

            val terminal = action == PointerAction.Up || action == PointerAction.Cancel || finalReceives
            if (terminal) {
                if (result.triggered) {
                    onTap()
                }
                return
            }
        }
    }

    private fun findChange(event: PointerEventData, pointerId: PointerId): PointerInputChange? {
        return event.changes.firstOrNull { it.id == pointerId }
    }

    /**
     * The up check comes first. A change that is not pressed but not an up maps to Cancel, and
     * anything still pressed maps to Move.
     */
    private fun actionOf(change: PointerInputChange): PointerAction =
        when {
            PointerChanges.isUp(change) -> PointerAction.Up
            !change.pressed -> PointerAction.Cancel
            else -> PointerAction.Move
        }
}
