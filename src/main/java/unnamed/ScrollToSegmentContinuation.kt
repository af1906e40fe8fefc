package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the list to the selected section item, offset by 40% of the measured height. */
suspend fun scrollToSegment(
    controller: AudioSectionController,
    segments: List<ChatListItem>,
    channel: LazyListState,
    offset: MutableState<i8j>
) {
    val selected = controller.selectedMatch?.first as ChatListItem.SectionItem?
        ?: return
    val listIndex = segments.indexOf(selected)
    // A selected item that is missing from the list is ignored.
    if (listIndex < 0) return
    // The low 32 bits of the value are read as an int and negated at 40%; 1000 gives -400.
    val offsetPx = -((offset.value.a and 0xffffffffL).toInt().toFloat() * 0.4).toInt()
    channel.f(listIndex, offsetPx)
}
