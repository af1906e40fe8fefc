/*
 * Suspends until a pointer event passes the flag check and every change in it is pressed, then
 * returns that event's first change.
 */
package unnamed

public suspend fun awaitFirstPressed(pointerInput: AwaitPointerEventScope): PointerInputChange {
    while (true) {
        val pointerEvent = pointerInput.awaitPointerEvent(MainDispatcher.Main)
        val event = pointerEvent as PointerEventData
        // Only events carrying one of the 0x42 flag bits are considered
        if ((event.flags and 0x42) == 0) continue
        val changes = event.changes
        var allPressed = true
        var i = 0
        val size = changes.size
        while (i < size) {
            val change = changes[i]
            if (!isChangePressed(change)) {
                allPressed = false
                break
            }
            i++
        }
        // An event with any unpressed change is skipped, and the loop waits for the next event.
        if (!allPressed) continue
        return changes[0]
    }
}
