/*
 * Bundles a search query, its filter and a date range into one value.
 */
package unnamed

public data class CalendarSearchSession(
	val query: String,
	val filter: SearchFilter,
	val range: DateRange,
)
