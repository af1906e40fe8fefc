package unnamed

class PagerViewModel {

    val pagerState = stateOf(FloatRect.Zero)
    val direction = stateOf(PageDirection.Start)
    val pageItems = stateOf<List<Any?>>(emptyList())
    val isLoading = stateOf(false)

    val pendingEvents: EventStream<Any?> = newEventStream()

    /**
     * Publishes the request state, then suspends until pendingEvents emits; that first event is
     * returned as the result.
     */
    suspend fun requestPage(
        pagerState: FloatRect,
        direction: PageDirection,
        items: List<Any?>,
    ): Any? {
        this.pagerState.value = pagerState
        this.direction.value = direction
        pageItems.value = items
        isLoading.value = true

        val result = awaitFirst(pendingEvents)

        isLoading.value = false

        return result
    }
}
