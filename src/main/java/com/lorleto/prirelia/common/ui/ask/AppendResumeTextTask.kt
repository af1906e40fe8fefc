/*
 * Appends one chunk of streamed text to the primary slot's text, but only while canStartRun still
 * accepts this run.
 */
package com.lorleto.prirelia.common.ui.ask

/**
 * 把增量文本追加到 primary.text
 */
private class AppendResumeTextTask(
    private val viewModel: AskChatState,
    private val run: AgentRun,
    private val binding: ResumeBinding,
    private val text: String,
) {

    suspend operator fun invoke() {
        if (!viewModel.canStartRun(run)) return
        // Concatenates, so chunks show up in the order they are invoked.
        binding.primary.text.value += text
    }
}
