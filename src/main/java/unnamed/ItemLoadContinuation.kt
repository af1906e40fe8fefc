/*
 * Coroutine body that calls fetchWithDelay on the fetch state for one item id, ignoring the scope
 * it receives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ItemLoadContinuation(
    private val fetchState: FetchState,
    private val itemId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fetchState.fetchWithDelay(itemId)
    }
}
