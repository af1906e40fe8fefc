package unnamed

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

// Centers the item of the current tab in the list
suspend fun TemplateScrollToIndexJob(state: LazyListState, tab: TabState) {
    // Nothing happens unless the current tab's item is among the visible items.
    val item = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == tab.currentIndex } ?: return

    // For example, viewport end 1000, item size 200 and offset 100 give 300. Scrolling by -300
    // moves the item to offset 400, which centers it.
    val offset = (state.layoutInfo.viewportEndOffset - item.size) / 2 - item.offset

    state.scrollBy(-offset.toFloat())
}
