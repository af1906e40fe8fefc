/*
 * Returns a copy of the response where accounts of the given provider get new showEnabled and
 * calendar selections; other accounts pass through unchanged.
 */
package unnamed

class AccountCalendarFilter(
    private val provider: String,
    private val showEnabled: Boolean?,
    private val calendarIds: List<String>?
) : (CalendarAccountListResponse) -> CalendarAccountListResponse {
    override fun invoke(response: CalendarAccountListResponse): CalendarAccountListResponse {
        // A null showEnabled or calendarIds keeps the account's current value; with ids [a],
        // calendars a and b become selected and unselected.
        return response.copy(
            accounts = response.accounts?.map { account ->
                if (account.provider != provider) account else account.copy(
                    showEnabled = showEnabled ?: account.showEnabled,
                    calendars = calendarIds?.let { ids ->
                        account.calendars?.map { calendar -> calendar.copy(selected = ids.contains(calendar.id)) }
                    } ?: account.calendars
                )
            }
        )
    }
}
