/*
 * Pairs an optional owner uid with a snapshot of a calendar date range.
 */
package unnamed

data class CalendarWidgetFrame(val ownerUid: String?, val snapshot: CalendarDateRange)
