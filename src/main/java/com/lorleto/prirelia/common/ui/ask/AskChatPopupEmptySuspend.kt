package com.lorleto.prirelia.common.ui.ask

import unnamed.ChatEvent

// Ignores the event and yields no result.
internal suspend fun AskChatPopupEmptySuspend(todo: ChatEvent): Any? {
    // Every event gets the same null result, so callers cannot branch on it.
    return null
}
