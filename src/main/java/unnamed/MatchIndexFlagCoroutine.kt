package unnamed

import androidx.compose.runtime.MutableState

class MatchIndexFlagCoroutine(
    private val pagerState: SizedSpacing,
    private val index: Int,
    private val matchFlag: MutableState<Boolean>,
) {
    fun run(): Unit {
        if (pagerState.currentPage() == index) {
            // Only ever sets true; a mismatch leaves the previous value unchanged.
            matchFlag.value = true
        }
    }
}
