/*
 * Performs one refresh pass. It starts the optional block and three loaders at the same time in
 * the caller's scope. It then applies their results to the state in a fixed order: local default,
 * then sources, then accounts. Before each result is applied, the code checks for cancellation and
 * saves the token. A failure of the block or of the sources load only sets an error message, while
 * a failure of the local default or accounts load passes to the caller.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

internal class RefreshStateBodyLambda(val block: (suspend () -> Unit)?, val state: CalendarAccountSettingsState, val token: CachedTokenResolver?) {
    suspend fun run(scope: CoroutineScope) {
        val context = state.context
        val accountStore = state.accountStore
        // All four tasks start before anything is awaited, so they run in parallel.
        val blockJob: Job? = block?.let { scope.launch { CalendarsFetchLambda(it).fetch() } }
        val localDefaultDeferred = scope.async { LocalDefaultFetchLambda(state, token).fetch() }
        val sourcesDeferred = scope.async { SourcesFetchLambda(state, token).fetch() }
        val accountsDeferred = scope.async { AccountsFetchLambda(state, token).fetch() }

        try {
            blockJob?.join()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            scope.ensureActive()
            state.setError(getLocalizedString(context, 2132017973))
        }

        val localDefault = localDefaultDeferred.await()
        scope.ensureActive()
        accountStore.saveToken(token)
        state.statusValue.value = localDefault
        state.setLoaded(true)
        // Keeps the refreshing flag on only while no account list has been loaded yet, for example
        // on the first refresh.
        state.setRefreshing(state.getAccountList() == null)
        try {
            val sources = sourcesDeferred.await()
            scope.ensureActive()
            accountStore.saveToken(token)
            state.setSources(sources)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            scope.ensureActive()
            state.setError(getLocalizedString(context, 2132017978))
        }

        val accounts = accountsDeferred.await()
        scope.ensureActive()
        accountStore.saveToken(token)
        state.setAccountList(accounts)
    }
}
