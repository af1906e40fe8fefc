/*
 * Holds debounced send state in a StateFlow and keeps handles to a pending job and a retry job.
 * reset cancels both jobs, adds one to version and restores the default state. retryRequest calls
 * requestFunction with maxRetries and turns any failure other than cancellation into null.
 */
package unnamed

import kotlinx.coroutines.flow.asStateFlow

class DebouncedStateSender<T>(
    val api: ApiClientHolder,
    val serializer: (T) -> String,
    val requestFunction: SearchCoordinatorSkills
) {
    val maxRetries = 20
    val delayMillis = 200L

    val stateFlow = kotlinx.coroutines.flow.MutableStateFlow(DebouncedState<T>())
    val state = stateFlow.asStateFlow()

    var pendingJob: kotlinx.coroutines.Job? = null
    var retryJob: kotlinx.coroutines.Job? = null
    var version: Long = 0

    fun reset() {
        version++
        pendingJob?.cancel()
        retryJob?.cancel()
        pendingJob = null
        retryJob = null
        stateFlow.value = DebouncedState<T>()
    }

    private suspend fun retryRequest(reqId: String, value: String): SkillSearchPageData? {
        return try {
            requestFunction.invoke(reqId, value, maxRetries)
        } catch (ce: kotlinx.coroutines.CancellationException) {
            throw ce
        } catch (e: Exception) {
            null
        }
    }
}
