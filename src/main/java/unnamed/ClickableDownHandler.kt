/*
 * Runs the long-press path for a clickable node. It waits for the timeout, fires the long click
 * and adds haptic feedback when ripple is enabled, then clears the node's key-press and
 * key-release job state.
 */
package unnamed

internal class ClickableDownHandler(
    private val node: CombinedClickableNode,
) {
    // Fires the long click once the long-press timeout has elapsed.
    suspend fun handleDown() {
        val longPressTimeout = node.currentValueOf(LocalDensity).longPressTimeoutMillis
        delayFor(longPressTimeout)
        node.onLongClick?.invoke()
        if (node.enabledRipple) {
            node.currentValueOf(LocalHapticFeedback).performHapticFeedback(0)
        }
        // Marks the key as released and drops the pending release job, so no separate release
        // handling follows the long click.
        node.keyReleased = true
        node.keyReleaseJob?.cancel(null)
        node.keyReleaseJob = null
        node.keyPressJob = null
    }
}
