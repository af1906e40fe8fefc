/*
 * Loads the account list from the settings state's account store, passing the token.
 */
package unnamed

internal class AccountsFetchLambda(private val state: CalendarAccountSettingsState, private val token: CachedTokenResolver?) {
    suspend fun fetch(): CalendarAccountListResponse = state.accountStore.loadAccounts(token)
}
