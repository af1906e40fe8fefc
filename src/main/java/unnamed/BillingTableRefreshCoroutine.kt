/*
 * Jumps the pager to a fixed page index without animation, when invoked.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

class BillingTableRefreshCoroutine(
    private val pagerState: PagerState,
    private val pageIndex: Int
) {
    suspend operator fun invoke() {
        pagerState.scrollToPage(pageIndex)
    }
}
