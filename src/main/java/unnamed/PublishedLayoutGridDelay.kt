package unnamed

class PublishedLayoutGridDelay(
    private val fetchState: FetchState,
    private val offset: smo
) {
    suspend operator fun invoke(scope: CoroutineScope3) {
        // Delegates to fetchState, with offset.a as its only argument.
        fetchState.fetchWithDelay(offset.a)
    }
}
