/*
 * Scrolls the pager to index 1, which is its second page.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

class ScrollToFirstCoroutine(private val pagerState: PagerState) {
    suspend fun run() {
        pagerState.scrollToPage(1)
    }
}
