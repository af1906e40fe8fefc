/*
 * Picks the remarks of outlook events whose title carries a fixed prefix.
 */
package unnamed

fun collectOutlookRemarks(events: List<CalendarEventDto>) {
    events
        .filter { it.source == "outlook" && it.title?.startsWith("RRD14313_") == true }
        .map { it.remark }
}
