/*
 * Coroutine body that animates a pager to its last page; with zero pages the index is -1 and is
 * clamped to page 0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class CalendarScrollToLastContinuation(
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val pageCount: Int = pagerState.pageCount
        val index = pageCount - 1
        pagerState.animateScrollToPage(
            page = if (index < 0) 0 else index,
        )
    }
}
