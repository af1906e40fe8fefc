/*
 * While the passed flag is true at start, collects the view model's scroll timer ticks and
 * advances the pager on each tick.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

class FetchTodayNotesJob(
         val showLoading: MutableState<Boolean>,
         val viewModel: SearchViewModel2,
         val pagerState: PagerState
    ) {
        /**
         * The flag is read only once, so a later change has an effect only if the caller restarts
         * this job.
         */
        suspend fun run() {
            if (     showLoading.value ) {
                viewModel.scrollTimer.ticks.collect(PagerTickEmitter3(pagerState))
            }
        }
    }
