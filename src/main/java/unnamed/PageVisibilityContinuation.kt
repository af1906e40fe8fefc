/*
 * Emits true to visibleFlow when pageIndex is current and visible holds true.
 */
package unnamed

import androidx.compose.runtime.MutableState

suspend fun ImagePagerState.updateVisibility(pageIndex: Int, visible: MutableState<Boolean>) {
    if (currentPage == pageIndex && visible.value) {
        visibleFlow.emit(true)
    }
}
