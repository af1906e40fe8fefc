package unnamed

/**
 * Follows a press on the speaker index strip: while the tracked pointer
 * stays down its position is reported to [callback]; when it is lifted or
 * missing from an event, [onNotFound] is called and the next press is
 * awaited.
 */
internal class SpeakerIndexPressCoroutine(
    private val callback: SliderValueChanged,
    private val onNotFound: () -> Unit,
) {

    /**
     * The tracked pointer is replaced only by a new first down, so a second finger on the strip is
     * ignored while the first stays down.
     */
    suspend fun run(scope: AwaitPointerEventScope) {
        var trackedId: PointerId = awaitAndReport(scope)
        while (true) {
            val event = scope.awaitPointerEvent(PointerEventPass.Main)
            val change = event.changes.firstOrNull { it.id == trackedId }
            // A tracked pointer that vanishes from an event counts as a release.
            if (change == null) {
                onNotFound()
                trackedId = awaitAndReport(scope)
                continue
            }
            change.consume()
            if (change.pressed) {
                report(scope, change)
            } else {
                onNotFound()
                trackedId = awaitAndReport(scope)
            }
        }
    }

    private suspend fun awaitAndReport(scope: AwaitPointerEventScope): PointerId {
        val first = PointerEventAwaiter.awaitFirstDown(scope)
        first.consume()
        report(scope, first)
        return first.id
    }

    /**
     * Only the horizontal value comes from the pointer; the second value is read from the scope
     * size, not from the touch.
     */
    private fun report(scope: AwaitPointerEventScope, change: PointerInputChange) {
        val position = change.position
        val x = Float.fromBits((position and 0xFFFFFFFFL).toInt())
        val y = (scope.size and 0xFFFFFFFFL).toInt().toFloat()
        callback.invoke(x, y)
    }
}
