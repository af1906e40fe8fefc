/*
 * Orders history entries by creation time, descending, so the newest sorts first.
 */
package unnamed

import java.util.Comparator

class TimestampComparator : Comparator<KeyboardHistoryStore.Entry> {
    override fun compare(first: KeyboardHistoryStore.Entry, second: KeyboardHistoryStore.Entry): Int {
        return compareValues(second.createdAt, first.createdAt)
    }
}
