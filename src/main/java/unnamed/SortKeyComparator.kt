/*
 * Orders SortedEntry values by ascending sortKey; any other argument fails the cast.
 */
package unnamed

class SortKeyComparator : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        return (first as SortedEntry).sortKey.compareTo((second as SortedEntry).sortKey)
    }
}
