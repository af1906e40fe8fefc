/*
 * Suspending task that moves the pager one page forward by jumping without animation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class IncrementPageCoroutine(
    private val pagerState: PagerState
) : SuspendInvoker {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Read when the task runs, so page 2 leads to scrollToPage(3).
        val i = pagerState.currentPage + 1
        pagerState.scrollToPage(i)
    }
}
