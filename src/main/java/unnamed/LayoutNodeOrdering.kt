package unnamed

import androidx.compose.ui.node.LayoutNode

/**
 * Orders [LayoutNode]s by their `p` value, breaking ties by hash code.
 */
val LayoutNodeOrdering: Comparator<LayoutNode> = object : Comparator<LayoutNode> {
    override fun compare(a: LayoutNode, b: LayoutNode): Int {
        val orderA = a.p
        val orderB = b.p
        val compareDepth = orderA.compareTo(orderB)
        // Ties on p fall back to hash code; equal hashes still compare equal.
        if (compareDepth != 0) return compareDepth
        val hashA = a.hashCode()
        val hashB = b.hashCode()
        return hashA.compareTo(hashB)
    }
}
