package unnamed

// Scrolls the state backward; the result is discarded.
class ScrollingStartedCheck(val state: StateFlowHolder<Any>) : suspend () -> Unit {
    override suspend fun invoke() {
        // Suspends the caller until the scroll ends; failures propagate to it.
        state.scroll(ScrollHelper.Direction.BACKWARD)
    }
}
