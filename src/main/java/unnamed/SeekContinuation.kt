/*
 * Scrolls the list to the selected item every time, unlike the variant that first checks for
 * previewing.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

suspend fun seekToSelected(
    controller: AudioSectionController,
    segments: List<ChatListItem>,
    channel: LazyListState,
    offset: MutableState<i8j>
) {
    scrollToSelected(controller, segments, channel,offset)
}
