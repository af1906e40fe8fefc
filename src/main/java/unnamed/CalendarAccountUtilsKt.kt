/*
 * Derives display names for calendar providers and calendars, preferring values that are non-blank
 * and differ from a raw id or an excluded value.
 */
package unnamed

/**
 * Fallback labels exist only for google and outlook.
 */
fun pickProviderDisplayName(provider: String, excluded: String?, vararg candidates: String?): String =
    candidates.firstOrNull { !it.isNullOrBlank() && it != excluded }
        ?: when (provider) {
            "google" -> "Google"
            "outlook" -> "Outlook"
            else -> ""
        }

/**
 * Only the first usable account of the provider is searched, so a missing calendar or a name equal
 * to its id yields null.
 */
fun findCalendarName(account: CalendarAccountListResponse?, provider: String, calendarId: String?): String? =
    account?.accounts.orEmpty()
        .firstOrNull { it.provider == provider && it.needsReconnect != true && it.calendarsError != true }
        ?.calendars.orEmpty()
        .firstOrNull { it.id == calendarId }
        ?.name
        ?.takeIf { !it.isNullOrBlank() && it != calendarId }

fun findMatchingValue(
    accountType: String,
    calendarId: String?,
    sourceAccount: String?,
    expectedSource: String?,
    events: List<CalendarEvent>,
): String? {
    if (calendarId.isNullOrBlank()) return null
    // A non-blank, matching source account is required, so a null expectedSource always yields
    // null.
    if (sourceAccount.isNullOrBlank() || sourceAccount != expectedSource) return null
    return events
        .firstOrNull {
            it.accountType == accountType &&
                it.rawCalendarId == calendarId &&
                it.sourceAccount == sourceAccount &&
                !it.calendarName.isNullOrBlank() &&
                it.calendarName != calendarId
        }
        ?.calendarName
}
