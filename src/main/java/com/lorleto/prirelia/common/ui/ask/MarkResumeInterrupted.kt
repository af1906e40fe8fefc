/*
 * Clears the pending disconnect event and marks both slots as interrupted, doing nothing when
 * canStartRun rejects the run.
 */
package com.lorleto.prirelia.common.ui.ask

/**
 * 把主、副槽位标记为已中断
 */
private class MarkResumeInterrupted(
    private val viewModel: AskChatState,
    private val run: AgentRun,
    private val binding: ResumeBinding,
) {

    suspend operator fun invoke() {
        if (!viewModel.canStartRun(run)) return
        viewModel.disconnectEvents.value = null
        // Both slots get the same status.
        binding.primary.status.value = ResumeStatus.Interrupted
        binding.secondary.status.value = ResumeStatus.Interrupted
    }
}
