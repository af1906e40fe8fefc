package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import java.time.LocalDate

class CalendarViewColumnLoader(
    private val threshold: Int,
    private val stateHolder: StateHolder2,
    private val onDateSelected: MutableState<suspend (List<LocalDate>) -> Unit>,
    private val dates: List<LocalDate>,
    private val loadingState: MutableState<Boolean>,
    private val pagerState: PagerState,
) {
    suspend fun run() {
        val flow = snapshotFlow { stateHolder.state.value }
        val updates: Flow<Long>
        // Only a threshold of 0x3e8 takes the immediate-load path. Any other value is matched
        // against the pager's current page.
        if (threshold != 0x3e8) {
            // Pages other than the initial one wait until they are ready before loading.
            snapshotFlow { loadingState.value && pagerState.currentPage == threshold }.first { it }
            updates = flow
        } else {
            // The initial page loads right away and then skips the value it loaded with.
            val initial = stateHolder.state.value
            try {
                onDateSelected.value(dates)
            } finally {
                // Set in finally so pages waiting on loadingState proceed even when the initial
                // load throws.
                loadingState.value = true
            }
            // Only leading values equal to initial are dropped. A later return to that value still
            // triggers a reload.
            updates = flow.dropWhile { it == initial }
        }
        // Conflated, so a slow reload sees only the newest state and skips intermediate ones.
        updates.conflate().collect { onDateSelected.value(dates) }
    }
}
