/*
 * Predicate that is true when an item's index differs from the target's. Items that are not an
 * IndexedItem throw ClassCastException.
 */
package unnamed

class IndexMismatchPredicate(
    val targetIndex: IndexedItem<Any>
) : (Any) -> Boolean {

    override fun invoke(
        item: Any
    ): Boolean {
        return (item as IndexedItem<*>).getIndex() != targetIndex.getIndex()
    }
}
