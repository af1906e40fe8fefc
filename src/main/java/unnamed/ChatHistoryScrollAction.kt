/*
 * Animates the given pager back to its first page, suspending until the scroll ends.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

internal class ChatHistoryScrollAction(
    private val pagerState: PagerState,
) {
    public suspend fun invokeSuspend() {
        pagerState.animateScrollToPage(0)
    }
}
