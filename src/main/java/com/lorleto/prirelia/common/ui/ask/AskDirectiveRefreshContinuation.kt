/*
 * Passes the directive and reason to the view model's resendInThread.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.AskDirective

private suspend fun askDirectiveRefreshContinuation(
    viewModel: AskChatViewModel,
    directive: AskDirective,
    reason: String,
) {
    viewModel.resendInThread(directive, reason)
}
