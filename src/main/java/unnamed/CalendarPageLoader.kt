/*
 * Animates a Compose pager forward by one page, clamped to the last page.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class CalendarPageLoader(
    val calendarState: PagerState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val target = calendarState.currentPage + 1
        val count = calendarState.pageCount
        // On the last of 5 pages, target 5 clamps back to index 4.
        val newPage = if (target > count - 1) count - 1 else target
        calendarState.animateScrollToPage(newPage)
    }
}
