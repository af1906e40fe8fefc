/*
 * Runs as a callback that flushes the focus changes queued in a FocusInvalidationManager. It
 * refreshes the owner's active focus target if it was queued. It then walks from that node up
 * through its modifier chain and each ancestor layout node, sending each queued event node it
 * meets a state and removing it from the queue. Queued nodes left over get Inactive. Last, it
 * clears owner focus when nothing is focused, empties both queues and resets pending.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.Modifier

class FocusStateUpdater(
    private val manager: FocusInvalidationManager
) : () -> Unit {
    override fun invoke() {
        val focusTargetNodes = manager.focusTargetNodes
        val focusEventNodes = manager.focusEventNodes
        val focusOwner = manager.focusOwner
        val activeFocusTarget = focusOwner.activeFocusTargetNode
        if (activeFocusTarget == null) {
            // Without a focused target every pending focus event node becomes inactive.
            focusEventNodes.forEach { it.onFocusEvent(FocusStateImpl.Inactive) }
        } else if (activeFocusTarget.isAttached) {
            if (focusTargetNodes.contains(activeFocusTarget)) {
                activeFocusTarget.invalidateFocus()
            }
            val activeFocusState = activeFocusTarget.focusState
            if (!activeFocusTarget.node.isAttached) {
                error("visitAncestors called on an unattached node")
            }

            // Walk up the ancestors; event nodes above more than one focus target only see ActiveParent.
            var focusTargetCount = 0
            var node: Modifier.Node? = activeFocusTarget.node
            var layoutNode: LayoutNode? = activeFocusTarget.requireLayoutNode()
            while (layoutNode != null) {
                // Layout nodes whose aggregate child kind set lacks the 0x1400 bits are skipped
                // without visiting their modifier nodes.
                if (layoutNode.nodes.head.aggregateChildKindSet and 0x1400 != 0) {
                    while (node != null) {
                        val kindSet = node.kindSet
                        if (kindSet and 0x1400 != 0) {
                            if (kindSet and 0x400 != 0) {
                                focusTargetCount++
                            }
                            if (node is FocusEventModifierNode && focusEventNodes.contains(node)) {
                                if (focusTargetCount <= 1) {
                                    node.onFocusEvent(activeFocusState)
                                } else {
                                    node.onFocusEvent(FocusStateImpl.ActiveParent)
                                }
                                focusEventNodes.remove(node)
                            }
                        }
                        node = node.parent
                    }
                }
                layoutNode = layoutNode.parent
                // The next ancestor is scanned starting at its tail node and following parent
                // links.
                node = layoutNode?.nodes?.tail
            }

            // Event nodes not reached above are no longer focused.
            focusEventNodes.forEach { it.onFocusEvent(FocusStateImpl.Inactive) }
        }

        // Owner focus is also cleared when the root is Inactive even though a target exists.
        if (focusOwner.activeFocusTargetNode == null ||
            focusOwner.rootFocusNode.focusState == FocusStateImpl.Inactive
        ) {
            focusOwner.clearOwnerFocus()
        }

        focusTargetNodes.clear()
        focusEventNodes.clear()
        manager.pending = false
    }
}
