/*
 * Passes the final trackpad scroll velocity to the node's scroll handler to fling or snap.
 */
package unnamed

private suspend fun trackpadScrollStopped(node: ScrollableNode, velocity: Long) {
    node.scrollDelta.flingOrSnap(velocity, false)
}
