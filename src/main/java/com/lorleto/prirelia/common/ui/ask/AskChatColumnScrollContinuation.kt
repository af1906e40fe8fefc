/*
 * Resets the scroll counter whether or not it scrolls, then jumps to the last layout item only
 * when auto-scroll is on.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.AskScrollState
import unnamed.ChatLayoutItem
import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollChatColumn(state: AskScrollState, ratioUpdates: List<ChatLayoutItem>, listState: LazyListState, hasDirectives: Boolean) {
    state.counter.intValue = 0
    if (state.autoScroll.value && ratioUpdates.isNotEmpty()) {
        val last = ratioUpdates.last()
        // The target index shifts by two with directives and by one without, so last.index 5 gives
        // 7 or 6.
        AskTextUtils.scrollToPosition(listState, if (hasDirectives) last.index + 2 else last.index + 1, last.offset)
    }
}
