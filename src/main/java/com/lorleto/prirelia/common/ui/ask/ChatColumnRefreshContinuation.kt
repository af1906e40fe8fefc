/*
 * Calls the list's f with (0, 0) when scrollToStart is set, otherwise scrollToIndex with the
 * requested index.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.ChatScrollRequest
import androidx.compose.foundation.lazy.LazyListState

private suspend fun refreshChatColumn(nav: ChatScrollRequest, listState: LazyListState, hasDirectives: Boolean) {
    if (nav.scrollToStart) listState.f(0, 0) else scrollToIndex(listState, hasDirectives, nav.index)
}
