/*
 * Applies the restored run to the binding, then refreshes the primary slot; both steps are skipped
 * when canStartRun rejects the run.
 */
package com.lorleto.prirelia.common.ui.ask

/**
 * 应用恢复后的结果并刷新主槽位
 */
private class ApplyResumeResult(
    private val viewModel: AskChatState,
    private val run: AgentRun,
    private val binding: ResumeBinding,
) {

    suspend operator fun invoke() {
        if (!viewModel.canStartRun(run)) return
        AskChatState.applyRestoredRun(binding, viewModel)
        AskUtils.updateSlot(binding.primary, true)
    }
}
