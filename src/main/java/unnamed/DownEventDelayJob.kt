/*
 * Runs after a press: once the long-press timeout passes, it fires the node's long-click handler,
 * plays haptic feedback when enabledRipple is set, and clears the node's pending press and release
 * jobs.
 */
package unnamed

class DownEventDelayJob(
    private val node: CombinedClickableNode,
) {
    suspend operator fun invoke() {
        // waits for the long-press timeout before firing the callback
        val minimumPressDuration = currentLocalValue(node, PlatformLocals.viewConfiguration).longPressTimeoutMillis
        delayMillis(minimumPressDuration)
        node.onLongClick?.invoke()
        if (node.enabledRipple) {
            currentLocalValue(node, PlatformLocals.hapticFeedback).performHapticFeedback(0)
        }
        node.pointerPressed = true
        // The pending release job is cancelled and dropped, so only the long press acts on this
        // gesture.
        node.pointerReleaseJob?.cancel(null)
        node.pointerReleaseJob = null
        node.pointerPressJob = null
    }
}
