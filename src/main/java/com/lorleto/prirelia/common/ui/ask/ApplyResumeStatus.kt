/*
 * Writes one resume status to both the primary and the secondary slot, after the run passes
 * canStartRun.
 */
package com.lorleto.prirelia.common.ui.ask

/**
 * 把状态同时写到主、副两个槽位
 */
private class ApplyResumeStatus(
    private val viewModel: AskChatState,
    private val run: AgentRun,
    private val status: ResumeStatus?,
    private val binding: ResumeBinding,
) {

        suspend operator fun invoke() {
        if (!viewModel.canStartRun(run)) return

            // A null status does nothing and leaves both slots' current status in place.
            if (status == null) return
            binding.primary.status.value = status
            binding.secondary.status.value = status
    }
}
