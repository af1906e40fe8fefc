/*
 * Advances the pager by one page on each timer tick, animating over 600 ms.
 */
package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

class PagerTickEmitter3(
    private val pagerState: PagerState
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {

        // The tick value is ignored. The call suspends until the animation ends, so ticks are
        // handled one after another.
        pagerState.animateScrollToPage(
            pagerState.currentPage + 1,
            animationSpec = tween(durationMillis = 600)
        )

    }
}
