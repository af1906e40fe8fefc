package unnamed

class TreeNode {
    var children: ArrayList<Any>? = null

    fun depth(): Int = 0
    fun tag(): String? = null
    /**
     * Depth-first search through nested TreeNode children, matching leaves by equality.
     */
    fun containsNode(node: TreeLeaf): Boolean {
        var i = 0
        val s = children
        if (s != null) {
            val c = s.size
            while (i < c) {
                val item = s[i]
                if (item == node || (item is TreeNode && item.containsNode(node))) return true
                i++
            }
        }
        return false
    }

    /** The root of the last child subtree, followed down recursively, or this node. */
    fun root(): TreeNode = children?.findLast { it is TreeNode }?.let { (it as TreeNode).root() } ?: this

    /** Returns false once this node has no children left. */
    fun removeNode(node: TreeLeaf): Boolean {
        // A node whose children are already null returns true, so its parent keeps it.
        children?.let {
            // Walks backwards so removeAt does not shift entries not yet visited.
            var idx = it.size - 1
            while (idx >= 0) {
                val child = it[idx]
                if (child is TreeLeaf) {
                    if (child == node) {
                        it.removeAt(idx)
                    }
                    idx--
                    continue
                }
                // only continue the recursive descent IF we have a sub tree node
                if (child is TreeNode) {
                    if (!child.removeNode(node)) {
                        it.removeAt(idx)
                    }
                }
                idx--
            }
            if (it.isEmpty()) {
                // An emptied list is replaced by null.
                children = null
                return false
            }
        }
        return true
    }
}
