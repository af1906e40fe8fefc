/*
 * Orders topics by their index in the order map; ids absent from it get Int.MAX_VALUE, sort last
 * and tie.
 */
package unnamed

import java.util.LinkedHashMap

class TopicIndexComparator(val order: LinkedHashMap<String, Int>) : Comparator<TopicRecord> {
    override fun compare(o1: TopicRecord?, o2: TopicRecord?): Int {
        val index1 = order[o1!!.id] ?: Int.MAX_VALUE
        val index2 = order[o2!!.id] ?: Int.MAX_VALUE
        return compareValues(index1, index2)
    }
}
