/*
 * Activates the given worker unless the session is a scheduled task whose draft is blank and which
 * is not sending.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.AutoSaveWorker

class ComposePageCoroutine(
    private val mode: AskSessionState,
    private val isSending: Boolean,
    private val chatState: AskChatState,
    private val focusRequester: AutoSaveWorker,
) {
    suspend operator fun invoke() {
        val text = chatState.textState.value.annotatedString.text
        // ScheduledTask, not sending and a draft of spaces gives false; any other mode gives true.
        val ready = mode != AskSessionState.ScheduledTask || isSending || text.isNotBlank()
        if (ready) {
            focusRequester.activate()
        }
    }
}
