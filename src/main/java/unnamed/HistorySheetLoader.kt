/*
 * Suspends while animating this pager to page index 1, the second page.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.loadHistorySheet() {
    animateScrollToPage(1)
}
