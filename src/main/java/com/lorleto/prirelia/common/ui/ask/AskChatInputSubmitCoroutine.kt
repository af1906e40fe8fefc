/*
 * Reloads chat history, then sets the view model's error message to label, in that order.
 */
package com.lorleto.prirelia.common.ui.ask

internal class AskChatInputSubmitCoroutine(
    private val viewModel: AskChatViewModel,
    private val label: String
) {
    suspend fun run() {
        viewModel.loadHistory()
        viewModel.setErrorMessage(label)
    }
}
