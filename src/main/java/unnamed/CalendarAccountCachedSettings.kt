/*
 * Pairs a revision number with optional cached accounts and sources.
 */
package unnamed

data class CalendarAccountCachedSettings(
    val revision: Long,
    val accounts: CalendarAccountListResponse?,
    val sources: List<CalendarSourceConfig>?,
)
