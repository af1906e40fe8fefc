/*
 * Walks a persistent trie depth-first, keeping one cursor per level in nodes. In each cursor the
 * first size slots are entries, and any slots after those hold child nodes. index names the level
 * whose cursor yields the next element, and advance runs after every read so that hasNextFlag and
 * index already point at the following entry.
 */
package unnamed

abstract class TrieIterator<K, V, T>(trieNode: PersistentTrieNode<K, V>, nodes: Array<TrieNodeCursor<K, V, T>>) : Iterator<T> {
    val nodes: Array<TrieNodeCursor<K, V, T>> = nodes
    var hasNextFlag = true
    var index = 0

    init {
        // The root's entries take two slots per bitmap bit, so a bitmap with 3 bits set gives size
        // 6.
        nodes[0].reset(trieNode.buffer, Integer.bitCount(trieNode.bitmap) * 2, 0)
        index = 0
        advance()
    }

    fun advance() {
        var res = index
        val cursors = nodes
        if (cursors[res].pos < cursors[res].size) return
        // When a level is used up, the loop bumps the parent past the finished child, empties this
        // cursor and climbs one level, ending the iteration once level 0 is exhausted.
        while (-1 < res) {
            var next = descend(res)
            if (next == -1) {
                val cursor = cursors[res]
                if (cursor.pos < cursor.array.size) {
                    cursor.pos++
                    next = descend(res)
                }
            }
            if (next != -1) {
                index = next
                return
            }
            if (res > 0) {
                cursors[res - 1].pos++
            }
            cursors[res].reset(PersistentTrieNode.EMPTY.buffer, 0, 0)
            res--
        }
        hasNextFlag = false
    }

    fun descend(pos: Int): Int = nodes.let { nodes ->
        when {
            nodes[pos].pos < nodes[pos].size -> pos
            nodes[pos].pos < nodes[pos].array.size -> {
                val pos2 = nodes[pos].pos
                val node = nodes[pos].array[pos2] as PersistentTrieNode<*, *>
                // At level 6 the child's whole buffer counts as entries, and the nodes array needs
                // at least eight cursors for this step.
                if (pos == 6) nodes[pos + 1].reset(
                    node.buffer, node.buffer.size, 0
                )
                else nodes[pos + 1].reset(
                    node.buffer, Integer.bitCount(node.bitmap) * 2, 0
                )
                descend(pos + 1)
            }

            else -> -1
        }
    }

    final override fun hasNext() = hasNextFlag

    override fun next(): T {
        if (hasNext()) {
            val res = nodes[index].next()
            advance()
            return res
        }
        IndexGuard.throwNoSuchElement()
    }
}
