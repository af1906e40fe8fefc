package unnamed

suspend fun LongAudioPageCoroutine(it: LongAudioTab, sheetExpanded: f4m<LongAudioTab>, pagerState: f6p) {
    sheetExpanded.value = it
    // The value is set first, so g gets the new tab's ordinal.
    pagerState.g(sheetExpanded.value.ordinal)
}
