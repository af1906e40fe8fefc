/*
 * Records the chosen tab in sheetExpanded, then passes that tab's ordinal to pagerState.g.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState

suspend fun LongAudioPageCoroutine(it: LongAudioTab, sheetExpanded: MutableState<LongAudioTab>, pagerState: PagerState) {
    sheetExpanded.value = it
    pagerState.g(sheetExpanded.value.ordinal)
}
