package unnamed

import androidx.compose.runtime.MutableState

suspend fun seekToSelectedIfPreviewing(
    controller: AudioSectionController,
    segments: List<ChatListItem>,
    channel: e9k,
    offset: MutableState<i8j>
) {
    // The scroll runs only while previewing and with a current item set.
    if (controller.isPreviewing.value && controller.currentItem.value != null) {
        scrollToSelected(controller, segments, channel,offset)
    }
}
