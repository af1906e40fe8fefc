/*
 * Animates the pager back one page, clamped at 0, so on the first page it animates to page 0
 * rather than to a negative index.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class CalendarViewColumnContinuation(
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val targetPage = pagerState.currentPage - 1
        pagerState.animateScrollToPage(if (targetPage < 0) 0 else targetPage)
    }
}
