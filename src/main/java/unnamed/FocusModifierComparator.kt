/*
 * Orders focus candidates so that focusable ones come before non-focusable ones, and two focusable
 * ones are ordered by their place in the layout tree. For two focusable candidates on different
 * nodes, it builds each node's chain by calling Q() until it returns null. It then compares the
 * R() values at the first index where the two chains differ. Two non-focusable candidates, or two
 * on the same node, compare equal.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.node.LayoutNode
import kotlin.math.min

object FocusModifierComparator : Comparator<FocusCandidate> {
    override fun compare(left: FocusCandidate, right: FocusCandidate): Int {
        val leftFocusable = left.isFocusable()
        val rightFocusable = right.isFocusable()
        if (leftFocusable && rightFocusable) {
            // Compare based on tree order
            var leftNode: LayoutNode? = left.layoutNode()
            var rightNode: LayoutNode? = right.layoutNode()
            if (leftNode != rightNode) {
                // Each vector lists the ancestors from the root down to the node itself
                val leftParents = MutableVector<LayoutNode>(16)
                while (leftNode != null) {
                    leftParents.add(0, leftNode)
                    leftNode = leftNode.Q()
                }
                val rightParents = MutableVector<LayoutNode>(16)
                while (rightNode != null) {
                    rightParents.add(0, rightNode)
                    rightNode = rightNode.Q()
                }
                // The loop stops at the shorter chain's last index, and chains that agree up to
                // there reach the error below.
                for (i in 0..min(leftParents.size - 1, rightParents.size - 1)) {
                    if (leftParents[i] != rightParents[i]) {
                        return leftParents[i].R().compareTo(rightParents[i].R())
                    }
                }
                error("Could not find a common ancestor between the two FocusModifiers.")
            }
        } else {
            when {
                leftFocusable -> {
                    // Move the Focusable nodes to the front
                    return -1
                }
                rightFocusable -> {
                    return 1
                }
            }
        }
        return 0
    }
}
