/*
 * Orders IndexedItem values ascending by their index.
 */
package unnamed

class IndexComparator : Comparator<IndexedItem> {
    override fun compare(a: IndexedItem, b: IndexedItem): Int =
        a.index.compareTo(b.index)
}
