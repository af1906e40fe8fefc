/*
 * Reloads the session in agent mode only when the given text still equals the current chat id.
 */
package com.lorleto.prirelia.common.ui.ask

/**
 * 仅当当前会话 id 未变时重新加载
 */
private class ResendIfTextUnchanged(
    private val viewModel: AskChatState,
    private val text: String,
) {

    suspend operator fun invoke() {
        if (viewModel.currentChatId.value != text) return
        viewModel.loadSession(text, isAgentMode = true)
    }
}
