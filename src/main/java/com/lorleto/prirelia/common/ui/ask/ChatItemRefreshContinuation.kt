/*
 * Scrolls the chat list to the target's index, passing the directives flag along.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.foundation.lazy.LazyListState


private suspend fun refreshChatItem(nav: ChatItemTarget, listState: LazyListState, hasDirectives: Boolean) {
    scrollToIndex(listState, hasDirectives, nav.index)
}
