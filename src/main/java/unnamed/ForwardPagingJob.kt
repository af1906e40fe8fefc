/*
 * Scrolls a pager forward by one page, but only when a later page exists.
 */
package unnamed

class ForwardPagingJob(private val pagerState: PagerScrollState) {

    suspend operator fun invoke() {
        val config = PagerSupport.defaultConfig
        val currentInView = pagerState.currentPageIndex()
        // On the last page, e.g. index 2 of 3 pages, 3 < 3 is false and nothing happens.
        val canScrollForward = currentInView + 1 < pagerState.pageCount()
        if (canScrollForward) {
            pagerState.animateToPage(pagerState.currentPageIndex() + 1)
        }
    }
}
