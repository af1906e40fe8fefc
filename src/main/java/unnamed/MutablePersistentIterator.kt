/*
 * Mutable iterator over a persistent hash map builder's trie that also supports remove. It
 * snapshots the builder's modCount and throws from next when they differ. remove deletes the last
 * returned key from the builder. If entries remain, it rebuilds the node path with resetPath so
 * iteration resumes at the entry that came next before the removal.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
open class MutablePersistentIterator<K, V, T>(
    val builder: PersistentHashMapBuilder<K, V>,
    nodes: Array<TrieNodeIterator<K, V, T>>
) : TrieIterator<K, V, T>(builder.root, nodes), MutableIterator<T> {

    /**
     * Refreshed after each remove made through this iterator, so only changes made elsewhere trip
     * the check.
     */
    var modCount: Int
    var lastIteratedKey: K? = null
    var nextWasInvoked: Boolean = false

    init {
        modCount = builder.modCount
    }

    // Rebuilds the iterator path from the given node down to the entry holding the key.
    fun resetPath(hash: Int, node: PersistentTrieNode<*, *>, key: K, level: Int) {
        // Past level 6 the hash bits are used up (7 × 5 = 35 > 30), so the node is scanned two
        // slots at a time until its key matches.
        if (level * 5 > 30) {
            val buffer = node.buffer
            nodes[level].reset(buffer, buffer.size, 0)
            while (nodes[level].keys[nodes[level].position] != key) {
                nodes[level].position += 2
            }
            index = level
            return
        }

        // Each level uses 5 hash bits; a data bit stops here, otherwise the path descends into the
        // child node.
        val bitpos = 1 shl ArrayOps.extractBits(hash, level * 5)
        if (node.hasBit(bitpos)) {
            val tileIdx = node.indexOf(bitpos)
            nodes[level].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, tileIdx)
            index = level
        } else {
            val nodeIdx = node.nodeIndex(bitpos)
            val node2 = node.getNode(nodeIdx)
            nodes[level].reset(node.buffer, Integer.bitCount(node.bitmap) * 2, nodeIdx)
            resetPath(hash, node2, key, level + 1)
        }
    }

    override fun next(): T {
        if (builder.modCount != modCount) {
            ModificationGuard.throwConcurrentModification()
            return null as T
        }

        if (!hasNextFlag) {
            NoSuchElementGuard.raise()
            return null as T
        }

        val iterator = nodes[index]
        // The key is recorded before super.next advances, so remove knows what to delete.
        lastIteratedKey = iterator.keys[iterator.position] as K
        nextWasInvoked = true

        return super.next()
    }

    override fun remove() {
        if (!nextWasInvoked) {
            IllegalStateGuard.raise()
            return
        }
        val hasNext = hasNextFlag
        if (hasNext) {
            if (!hasNext) {
                NoSuchElementGuard.raise()
                return
            }
            val iterator = nodes[index]
            val key = iterator.keys[iterator.position]
            builder.remove(lastIteratedKey as K)
            // The next key is read before removal; the path is rebuilt from the new root using
            // that key's hash, with a null key hashing to 0.
            resetPath(key?.hashCode() ?: 0, builder.root, key as K, 0)
        } else {
            builder.remove(lastIteratedKey as K)
        }

        lastIteratedKey = null
        nextWasInvoked = false
        modCount = builder.modCount
    }
}
