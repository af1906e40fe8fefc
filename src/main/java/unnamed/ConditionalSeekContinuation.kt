/*
 * Scrolls the list to the selected item only while the controller is previewing and has a current
 * item; otherwise it does nothing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

suspend fun seekToSelectedIfPreviewing(
    controller: AudioSectionController,
    segments: List<ChatListItem>,
    channel: LazyListState,
    offset: MutableState<i8j>
) {
    if (controller.isPreviewing.value && controller.currentItem.value != null) {
        scrollToSelected(controller, segments, channel,offset)
    }
}
