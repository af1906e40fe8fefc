package unnamed

import androidx.compose.runtime.MutableState

suspend fun LongAudioPageCoroutine(it: LongAudioTab, sheetExpanded: MutableState<LongAudioTab>, pagerState: f6p) {
    sheetExpanded.value = it
    // The value is set first, so g gets the new tab's ordinal.
    pagerState.g(sheetExpanded.value.ordinal)
}
