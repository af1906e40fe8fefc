/*
 * Asks the view model to retry an agent turn, passing false as its flag.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.AgentTurn

internal suspend fun AskRecreateHandlerSuspend(viewModel: AskViewModel2, chatMessage: AgentTurn) {
    viewModel.retryAgentTurn(chatMessage, false)
}
