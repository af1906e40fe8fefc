/*
 * Suspend block that, when launched, stores the year and month for the pager's current page, using
 * the middle-page-is-this-month mapping.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class YearMonthUpdater(
    val selectedYearMonth: MutableState<Pair<Int, Int>>,
    val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        selectedYearMonth.value = getYearMonthForOffset(pagerState.currentPage)
    }
}
