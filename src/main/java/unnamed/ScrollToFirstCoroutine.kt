package unnamed

class ScrollToFirstCoroutine(private val pagerState: SizedSpacing) {
    suspend fun run() {
        // Targets page index 1, not index 0.
        pagerState.scrollToPage(1)
    }
}
