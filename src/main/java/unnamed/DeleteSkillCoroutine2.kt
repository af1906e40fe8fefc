/*
 * Runs the skill deletion on the IO dispatcher, then reports the outcome as a save-state event.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DeleteSkillCoroutine2(
    viewModel: ViewModelState,
    skillId: String,
) {
    val result = withContext(Dispatchers.IO) {
        DeleteSkillRequest(viewModel, skillId)
    }
    // Saving is reset for any result before the event is sent.
    viewModel.stateFlow.value = viewModel.stateFlow.value.copy(saving = false)
    viewModel.events.send(
        when (result) {
            is ApiResult.Success -> SkillSaveState.Deleted
            else -> SkillSaveState.Failed(SkillNames.displayText(result))
        },
    )
}
