package com.lorleto.prirelia.common.ui.ask

import unnamed.e9k

private suspend fun refreshChatItem(nav: ChatItemTarget, listState: e9k, hasDirectives: Boolean) {
    // Always scrolls by index; there is no scroll-to-start case here.
    scrollToIndex(listState, hasDirectives, nav.index)
}
