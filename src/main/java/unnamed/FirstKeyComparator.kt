package unnamed

class FirstKeyComparator : Comparator<CalendarEvent> {
    /**
     * Orders events by start through compareValues.
     */
    override fun compare(o1: CalendarEvent, o2: CalendarEvent) = compareValues(o1.start, o2.start)
}
