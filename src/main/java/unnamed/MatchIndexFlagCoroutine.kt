/*
 * Sets the match flag to true when the pager is on this index; it never resets it to false.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

class MatchIndexFlagCoroutine(
    private val pagerState: PagerState,
    private val index: Int,
    private val matchFlag: MutableState<Boolean>,
) {
    fun run(): Unit {
        if (pagerState.currentPage == index) {
            matchFlag.value = true
        }
    }
}
