/*
 * Mutable data holder for one calendar provider account, with its reconnect and display flags and
 * its calendars.
 */
package unnamed

data class CalendarAccountInfo(
    var provider: String = "",
    var externalAccount: String? = null,
    var needsReconnect: Boolean? = null,
    var showEnabled: Boolean? = null,
    var calendarsError: Boolean? = null,
    var calendars: List<ExternalCalendarInfo>? = null,
)
