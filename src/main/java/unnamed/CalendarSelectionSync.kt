/*
 * Keeps the view model's selected date within the dates on the pager page once it settles.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import java.time.LocalDate

/**
 * 分页器停在指定页时，若日期列表中不包含当前选中日期，
 * 则把列表中与选中日期星期相同的第一个日期设为新的选中日期。
 */
suspend fun syncCalendarSelection(
    pagerState: PagerState,
    centerIndex: Int,
    currentDates: List<LocalDate>,
    selectedDate: LocalDate,
    viewModel: StateHolder2
) {
    val actualCurrentPage = pagerState.currentPage
    // Any page other than the center one is ignored, so only the center page changes the
    // selection.
    if (actualCurrentPage == centerIndex) {
        // 已包含选中日期时无需切换
        if (currentDates.contains(selectedDate)) return
        // For example, if the selected date is a Monday missing from the list, the first Monday in
        // currentDates is chosen; with no match the selection stays unchanged.
        val newDate = currentDates.firstOrNull { it.dayOfWeek == selectedDate.dayOfWeek } ?: return
        viewModel.selectedDate.value = newDate
    }
}
