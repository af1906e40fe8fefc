/*
 * Runs a drag gesture: it waits for a pointer down, then for the touch slop to be crossed, and
 * reports the start and the first over-slop delta. It forwards later moves to onDrag, then calls
 * onDragEnd or onDragCancel.
 */
package unnamed

suspend fun PointerAwaitScope.verticalDragGesture(
    onDragStart: (PointerOffset) -> Unit,
    onDrag: (PointerChange, Float) -> Unit,
    onDragEnd: () -> Unit,
    onDragCancel: () -> Unit,
) {
    val down = PointerEventAwaiter.awaitDown(this)
    var lastOverSlop = 0f

    // A null result ends the gesture without calling any callback.
    val dragStart = awaitTouchSlopCrossing(down.id, down.type) { change, overSlop ->
        lastOverSlop = overSlop
    } ?: return

    onDragStart(dragStart.position)
    onDrag(dragStart, lastOverSlop)

    val dragEnded = awaitDragOrCancel(dragStart.id, onDrag)

    if (dragEnded) onDragEnd() else onDragCancel()
}
