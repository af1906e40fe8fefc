/*
 * Loads calendar sources on the IO dispatcher by calling a loader built from the account store and
 * the token.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SourcesFetchLambda(private val state: CalendarAccountSettingsState, private val token: CachedTokenResolver?) {
    suspend fun fetch() =
        withContext(Dispatchers.IO) { CalendarSourcesLoader(state.accountStore, token)() }
}
