/*
 * Sorts layout nodes by p in descending order, breaking ties by ascending hash code, and keeps one
 * shared instance.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

class LayoutNodeZOrderComparator : Comparator<LayoutNode> {
    override fun compare(a: LayoutNode, b: LayoutNode): Int {
        val ai = a
        val bi = b
        // The operands are swapped, so a larger p sorts earlier.
        var z = bi.p.compareTo(ai.p)
        if (z == 0) {
            z = ai.hashCode().compareTo(bi.hashCode())
        }
        return z
    }

    companion object {
        val instance = LayoutNodeZOrderComparator()
    }
}
