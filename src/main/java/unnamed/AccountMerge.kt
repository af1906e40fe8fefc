/*
 * Merges a fresh account list into the previous per-provider calendar state, keyed by provider in
 * response order, with old values filling gaps in email and calendars.
 */
package unnamed

fun mergeAccounts(
    oldAccounts: Map<String, CalendarDisplaySource>,
    response: CalendarAccountListResponse
): LinkedHashMap<String, CalendarDisplaySource> {
    val mergedAccounts = response.accounts.orEmpty()
        .associate { account ->
            val oldAcc = oldAccounts.get(account.provider)

            val provider = account.provider
            // Linked needs showEnabled exactly true; a null showEnabled or a reconnect flag makes
            // it false.
            val isLinked = account.showEnabled == true && account.needsReconnect != true
            val email = account.externalAccount ?: oldAcc?.account
            // Selections come from the response unless it reports an error or has no list; then
            // the old map is used, or an empty one.
            val calendars = if (account.calendarsError != true && account.calendars != null)
                account.calendars.orEmpty().associate { it.id to (it.selected == true) }
            else
                oldAcc?.calendars ?: emptyMap()

            provider to CalendarDisplaySource(email, calendars, isLinked)
        }
    // Providers missing from the response keep an entry with default values.
    val result = LinkedHashMap(mergedAccounts)
    for (provider in oldAccounts.keys) {
        result.putIfAbsent(provider, CalendarDisplaySource())
    }
    return result
}
