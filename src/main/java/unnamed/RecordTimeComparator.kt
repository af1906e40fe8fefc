/*
 * Orders RecordEntry values by their time field, ascending, using compareValues.
 */
package unnamed

import java.util.Comparator

internal class RecordTimeComparator : Comparator<RecordEntry> {
    override fun compare(first: RecordEntry, second: RecordEntry): Int {
        return compareValues(first.time, second.time)
    }

}
