/*
 * Iterates the contents of the group at startIndex in a RecordStore and is bound to the store's
 * modCount at creation. Each iterator() call first checks that modCount still matches, calling
 * throwConcurrentModification otherwise. It then returns a GroupChildIterator when the group has a
 * node, or else a SiblingIterator over the records that follow. Equality requires the same store,
 * index and modCount.
 */
package unnamed

class NodeIterable(
    private val collection: RecordStore,
    private val startIndex: Int,
    private val expectedModCount: Int,
) : Iterable<Any?>, GroupNode {

    override fun equals(other: Any?): Boolean {
        return other is NodeIterable && other.startIndex == startIndex && other.expectedModCount == expectedModCount && other.collection == collection
    }

    override fun hashCode(): Int {
        // modCount is left out of the hash; equal objects still hash alike, since equality also
        // needs a matching store and index.
        return collection.hashCode() * 31 + startIndex
    }

    override fun iterator(): Iterator<Any?> {
        val store = collection
        if (store.modCount != expectedModCount) {
            throwConcurrentModification()
        }

        val index = startIndex
        val node = store.nodeAt(index)

        // Without a node, iteration starts at the record after index and is bounded by index plus
        // groupSize: index 4 with size 3 gives 5 and 7.
        return when {
            node != null -> {
                GroupChildIterator(store, index, node, ChildIndexFactory(index))
            }

            else -> SiblingIterator(
                store,
                index + 1,
                groupSize(index, store.data) + index
            )
        }
    }
}
