/*
 * Sorts layout nodes by ascending zIndex, then by placeOrder when zIndex is equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.ui.node.LayoutNode

class LayoutNodeComparator : Comparator<LayoutNode> {
    override fun compare(first: LayoutNode, second: LayoutNode): Int {
        return when {
            // With equal zIndex 1 and placeOrder 3 vs 2, the result is positive, so the second
            // node sorts first.
            first.zIndex == second.zIndex -> first.placeOrder.compareTo(second.placeOrder)
            else -> first.zIndex.compareTo(second.zIndex)
        }
    }
}
