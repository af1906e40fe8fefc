/*
 * Orders events by start through FirstKeyComparator, then by end on ties; compareValues puts nulls
 * first.
 */
package unnamed

class SecondKeyComparator(private val firstKeyComparator: FirstKeyComparator) : Comparator<CalendarEvent> {
    override fun compare(o1: CalendarEvent, o2: CalendarEvent): Int {
        val firstComparison = firstKeyComparator.compare(o1, o2)
        return if (firstComparison != 0) firstComparison else compareValues(o1.end, o2.end)
    }
}
