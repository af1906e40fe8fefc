/*
 * Extends SecondKeyComparator's start-then-end order with title as the final tie-breaker, so
 * events equal on all three compare as 0.
 */
package unnamed

class ThirdKeyComparator(private val secondKeyComparator: SecondKeyComparator) :
    Comparator<CalendarEvent> {
    override fun compare(o1: CalendarEvent, o2: CalendarEvent): Int {
        val secondKeyComparison = secondKeyComparator.compare(o1, o2)
        return if (secondKeyComparison != 0) secondKeyComparison else compareValues(
            o1.title,
            o2.title
        )
    }
}
