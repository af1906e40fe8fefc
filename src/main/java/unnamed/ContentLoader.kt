/*
 * Fetches content for a key and publishes the result, its items and a ready flag through state
 * flows. Each load takes a revision under the lock. A result is published only if no later load,
 * bumpRevision or clearResult has moved the revision and the store's active key has not changed.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Loads content for one key with revision tracking and state publication.
 */
class ContentLoader(
    private val store: ContentStoreSource,
    private val fetcher: ReconnectCoroutine,
) {
    private val resultState = MutableStateFlow(ContentState())
    val result: StateFlow<ContentState> = resultState.asStateFlow()

    private val statusState = MutableStateFlow<List<Any?>>(emptyList())
    val status: StateFlow<List<Any?>> = statusState.asStateFlow()

    private val readyState = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = readyState.asStateFlow()

    var disabled = false
    var pendingRefresh = false

    private var currentKey: String? = null
    private val lock = Any()
    private var revision = 0

    /**
     * Fetches content for one non-blank key and publishes stale-safe results.
     */
    suspend fun loadContent(processedDataKey: String) {
        // A new key clears the old output first, so observers never see the previous key's content
        // as ready. The revision returned tags this request; for example, 3 becomes 4 and this
        // call keeps 4.
        val requestRevision = synchronized(lock) {
            if (currentKey != processedDataKey) {
                readyState.value = false
                resultState.value = ContentState(processedDataKey)
                statusState.value = emptyList()
            }
            revision += 1
            revision
        }

        // The fetch runs outside the lock, so other calls can bump the revision meanwhile.
        val result = fetcher(processedDataKey)
        synchronized(lock) {
            val active = (store.keySource as KeySource).activeKey().trimToNull()
            // A blank active key does not block publishing; only a different non-blank key does.
            if (requestRevision != revision || (active != null && active != processedDataKey)) {
                return
            }
            resultState.value = ContentState(processedDataKey, result, true)
            statusState.value = result.items()
            currentKey = processedDataKey
            readyState.value = true
        }
    }

    /**
     * Increments revision to invalidate pending asynchronous callbacks.
     */
    fun bumpRevision() {
        synchronized(lock) {
            revision += 1
        }
    }

    /**
     * Clears published result, status, and current key, and marks the state ready.
     */
    fun clearResult() {
        bumpRevision()
        currentKey = null
        resultState.value = ContentState(null, null, false)
        statusState.value = emptyList()
        readyState.value = true
    }

    /**
     * Reloads the active key unless loading is disabled.
     */
    suspend fun refresh(force: Boolean) {
        if (disabled) {
            clearResult()
            return
        }
        // A missing or blank active key ends refresh here, leaving pendingRefresh unchanged.
        val processedDataKey = (store.keySource as KeySource).activeKey().trimToNull() ?: return
        pendingRefresh = false
        // Without force, a key that is already loaded and ready is not fetched again.
        if (!force && processedDataKey == currentKey && readyState.value) return
        loadContent(processedDataKey)
    }

    companion object {
        @JvmStatic
        fun String?.trimToNull(): String? = this?.trim()?.takeIf { it.isNotEmpty() }
    }
}
