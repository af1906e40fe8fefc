/*
 * Counts how many elements of a Grouping fall under each key, keeping keys in first-seen order;
 * elements keyed a, b, a give {a=2, b=1}.
 */
package unnamed

import kotlin.jvm.internal.Ref

object GroupingCounts {
    fun <T : Any?, K : Any?> countBy(
        source: Grouping<T, K>,
    ): MutableMap<K, Int> {
        val counts = LinkedHashMap<K, Ref.IntRef>()
        val iterator = source.sourceIterator()
        while (iterator.hasNext()) {
            val key = source.keyOf(iterator.next())
            // One mutable IntRef per key is bumped in place, and putting an existing key again
            // keeps its original position.
            val counter = counts[key] ?: Ref.IntRef()
            counter.element++
            counts[key] = counter
        }
        // Replace each counter with its final value in place.
        for (entry in counts.entries) {
            val count = entry.value.element
            @Suppress("UNCHECKED_CAST")
            (entry as MutableMap.MutableEntry<K, Any>).setValue(count)
        }
        @Suppress("UNCHECKED_CAST")
        return counts as MutableMap<K, Int>
    }
}
