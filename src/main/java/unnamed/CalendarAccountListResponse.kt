/*
 * Mutable holder for a default calendar, reusable account data and account entries, each nullable.
 */
package unnamed

data class CalendarAccountListResponse(
    var defaultCalendar: String? = null,
    var reusableAccount: String? = null,
    var reusableAccounts: Map<String, String>? = null,
    var accounts: List<CalendarAccountInfo>? = null,
)
