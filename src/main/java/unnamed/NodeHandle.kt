/*
 * Reports whether the holder's node is attached. UPDATE_ACTION calls onReady on the holder only
 * for a handle whose node is attached.
 */
package unnamed

class NodeHandle internal constructor(
    val nodeHolder: ActivityCallback
) : NodeFlagProvider {
    override val isNodeFlagged: Boolean
        get() = nodeHolder.node.isAttached

    companion object {
        val UPDATE_ACTION: (NodeHandle) -> Unit = { nodeHandle ->
            if (nodeHandle.isNodeFlagged) {
                nodeHandle.nodeHolder.onReady()
            }
        }
    }
}
