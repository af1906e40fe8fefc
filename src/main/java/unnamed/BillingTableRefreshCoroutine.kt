package unnamed

class BillingTableRefreshCoroutine(
    private val pagerState: SizedSpacing,
    private val pageIndex: Int
) {
    suspend operator fun invoke() {
        // Moves the pager to the pageIndex fixed at construction.
        pagerState.scrollToPage(pageIndex)
    }
}
