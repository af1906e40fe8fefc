/*
 * Reads the local default value through the account store's local-default provider, using the
 * token.
 */
package unnamed

internal class LocalDefaultFetchLambda(private val state: CalendarAccountSettingsState, private val token: CachedTokenResolver?) {
    suspend fun fetch(): String = state.accountStore.localDefaultProvider.loadLocalDefault(token)
}
