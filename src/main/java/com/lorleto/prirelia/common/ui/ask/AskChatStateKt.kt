/*
 * Builds a voice chat destination from the view model, passing the session id as a note id only
 * for note sessions.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.VoiceChatDestination

// 当前会话类型为 "note" 时带上其 id。
fun voiceChatDestination(state: AskViewModel2): VoiceChatDestination {
    val activeNoteId = state.currentSession.value?.takeIf { it.type == "note" }?.id
    return VoiceChatDestination(
        activeNoteId = activeNoteId,
        pinnedChatId = state.currentChatId.value,
    )
}
