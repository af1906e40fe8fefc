/*
 * Starts a text run only if the view model allows it, and marks it active.
 */
package com.lorleto.prirelia.common.ui.ask

internal suspend fun handleTextAsk(
    viewModel: AskChatViewModel,
    run: AskChatViewModel.AgentRun,
) {
    if (!viewModel.canStartRun(run)) return
    viewModel.markActiveNow()
}
