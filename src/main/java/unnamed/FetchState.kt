/*
 * Starts a fetch through a shared PolicyHolder. fetchWithDelay records the delay, publishes the
 * current query, clears the old result and marks loading until resultFlow yields a value;
 * emitReset pushes null into that flow.
 */
package unnamed

internal class FetchState(
    private val state: PolicyHolder,
) {
    val query = observableStateOf(PullModel)
    val error = observableStateOf(null)

    suspend fun fetchWithDelay(delayMs: Long): Any? {
        setLongValue(delayMs, state.requestTime)
        state.currentQuery.value = query.getValue()
        state.currentResult.value = null
        state.loading.value = true
        val result = state.resultFlow.awaitValue()
        state.loading.value = false
        return result
    }

    suspend fun emitReset() {
        state.resultFlow.emit(null)
    }
}
