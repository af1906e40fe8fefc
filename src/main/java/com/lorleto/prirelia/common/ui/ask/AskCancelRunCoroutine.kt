/*
 * Suspends on the chat state's skill refresh and does nothing else.
 */
package com.lorleto.prirelia.common.ui.ask

class AskCancelRunCoroutine(
    private val viewModel: AskChatState,
) {
    suspend operator fun invoke() {
        viewModel.refreshSkills()
    }
}
