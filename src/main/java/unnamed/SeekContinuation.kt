package unnamed

import androidx.compose.runtime.MutableState

suspend fun seekToSelected(
    controller: AudioSectionController,
    segments: List<ChatListItem>,
    channel: e9k,
    offset: MutableState<i8j>
) {
    // Unconditional form of the previewing-only variant; always calls scrollToSelected.
    scrollToSelected(controller, segments, channel,offset)
}
