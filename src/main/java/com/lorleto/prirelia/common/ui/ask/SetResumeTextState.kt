/*
 * Replaces the draft text with the given text while canStartRun still accepts the run.
 */
package com.lorleto.prirelia.common.ui.ask

private class SetResumeTextState(
    private val viewModel: AskChatState,
    private val run: AgentRun,
    private val text: String,
) {

        suspend operator fun invoke() {
        if (!viewModel.canStartRun(run)) return

        // Overwrites rather than appends.
        viewModel.draftText.value = text
    }
}
