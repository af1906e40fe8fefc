/*
 * Holds the skill editor's draft as Compose state. The three update calls change one field each
 * with copy(). save() and deleteSkill() mark the draft as submitting and then work in
 * viewModelScope. Outcomes go out on a buffered channel that the screen reads once through
 * eventFlow.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lorleto.prirelia.common.ui.ask.skill.SkillNames
import com.lorleto.prirelia.common.ui.ask.skill.SkillSaveState
import com.lorleto.prirelia.common.ui.ask.skill.loadForEdit
import com.lorleto.prirelia.common.ui.ask.skill.saveSkill
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The skill editor's view model (SkillCreateActivity): the draft being written or edited, loaded
 * (loadForEdit) and saved (saveSkill) on the server's skills, and the outcomes the screen reports.
 */
class SkillCreateViewModel(application: Application) : AndroidViewModel(application) {
    val repository = AgentSkillRepository(application)
    val state = mutableStateOf(SkillCreateUiState())
    /**
     * A buffered channel keeps an outcome sent while the screen is not collecting. Through
     * receiveAsFlow, each outcome reaches exactly one collector and is never replayed.
     */
    val events = Channel<SkillSaveState>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    suspend fun loadSkill(skillId: String) = loadForEdit(skillId)

    fun updateName(name: String) {
        state.value = state.value.copy(name = name)
    }

    fun updateDescription(description: String) {
        state.value = state.value.copy(description = description)
    }

    fun updateContent(instruction: String) {
        state.value = state.value.copy(instruction = instruction)
    }

    fun save() {
        // The draft is taken before isSubmitting is set, so saveSkill receives the fields exactly
        // as the user left them, with isSubmitting false.
        val draft = state.value
        state.value = draft.copy(isSubmitting = true)
        viewModelScope.launch { saveSkill(draft) }
    }

    /** Deletes the skill being edited on the server. */
    fun deleteSkill() {
        // A draft with no editSkillId has never been saved, so the call returns without touching
        // state or sending an event.
        val skillId = state.value.editSkillId ?: return
        state.value = state.value.copy(isSubmitting = true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.mutateSkill(AgentSkillDeleteResponse::class.java, false) {
                    configApi.deleteSkill(DataRecord(getUpdatedClientInfo(), skillId))
                }
            }
            // Submitting is cleared from the current state, not from the state captured earlier,
            // so edits made during the request are kept.
            state.value = state.value.copy(isSubmitting = false)
            // Any result other than ApiResult.Success, failures included, becomes Failed carrying
            // the text SkillNames gives for that result.
            events.send(if (result is ApiResult.Success) SkillSaveState.Deleted else SkillSaveState.Failed(SkillNames.displayText(result)))
        }
    }
}
