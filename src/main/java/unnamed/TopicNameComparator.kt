/*
 * Sorts by the index comparator first and breaks ties by lowercased name, so topics without an
 * index end up alphabetical.
 */
package unnamed

class TopicNameComparator(val index: TopicIndexComparator) : Comparator<TopicRecord> {
    override fun compare(o1: TopicRecord?, o2: TopicRecord?): Int {
        val byIndex = index.compare(o1, o2)
        if (byIndex != 0) return byIndex
        val name1 = o1!!.name.lowercase()
        val name2 = o2!!.name.lowercase()
        return compareValues(name1, name2)
    }
}
