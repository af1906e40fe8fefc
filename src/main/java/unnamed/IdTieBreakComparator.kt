/*
 * Orders history entries newest first by creation time, breaking ties by placing the larger id
 * first.
 */
package unnamed

import java.util.Comparator

class IdTieBreakComparator(val timestamp: TimestampComparator) : Comparator<KeyboardHistoryStore.Entry> {
    override fun compare(entry1: KeyboardHistoryStore.Entry, entry2: KeyboardHistoryStore.Entry): Int {
        val result = timestamp.compare(entry1, entry2)
        return if (result != 0) result else compareValues(entry2.id, entry1.id)
    }
}
