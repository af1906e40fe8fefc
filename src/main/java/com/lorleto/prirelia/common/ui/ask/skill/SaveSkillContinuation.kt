/*
 * Sends a skill draft to the server on the IO dispatcher and maps the result to one save event. A
 * draft with an edit id is an update; any other draft is a create. Invalid drafts become
 * InvalidRequest results locally, with no network call. After a successful edit, the returned
 * values become both the fields and the new originals, so a second save right away finds nothing
 * changed. isSubmitting is cleared on every path before the event is sent.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.AgentSkillResponse
import unnamed.SkillCreateViewModel
import unnamed.ContentItem
import unnamed.NotificationContent
import unnamed.SkillCreateUiState

internal suspend fun SkillCreateViewModel.saveSkill(draft: SkillCreateUiState) {
    val result = withContext(Dispatchers.IO) {
        val editSkillId = draft.editSkillId
        if (editSkillId != null) {
            // Fields equal to their loaded originals are not sent.
            val name = if (draft.name == draft.originalName) null else draft.name.trim()
            val description = if (draft.description == draft.originalDescription) null else draft.description.trim()
            val instruction = if (draft.instruction == draft.originalInstruction) null else draft.instruction.trim()
            val skillId = editSkillId.trim()
            if (skillId.isEmpty()) {
                ApiResult.InvalidRequest("data_id is required")
            } else if (listOf(name, instruction, null, description, null).any { it != null }) {
                repository.mutateSkill(AgentSkillResponse::class.java, true) { configApi.updateSkill(ContentItem(getUpdatedClientInfo(), skillId, name, instruction, description = description)) }
            } else {
                ApiResult.InvalidRequest("at least one update field is required")
            }
        } else {
            val name = draft.name.trim()
            val description = draft.description.trim().takeIf { it.isNotEmpty() }
            val instruction = draft.instruction.trim()
            // A create needs a non-blank name and instruction; a blank description is sent as
            // null.
            if (!name.isBlank() && !instruction.isBlank()) {
                repository.mutateSkill(AgentSkillResponse::class.java, true) { configApi.createSkill(NotificationContent(getUpdatedClientInfo(), name, instruction, description = description)) }
            } else {
                ApiResult.InvalidRequest("name and body are required")
            }
        }
    }
    val event = when {
        result is ApiResult.Success -> {
            val skill = result.data
            // A success whose skill has a blank id is still reported as a failure.
            if (skill.id.isBlank()) {
                state.value = state.value.copy(isSubmitting = false)
                SkillSaveState.Failed(null)
            } else if (draft.isEditing) {
                // Blank values from the server fall back to the trimmed draft values.
                val name = skill.name.trim().ifBlank { draft.name.trim() }
                val description = skill.description?.trim()?.takeIf { it.isNotEmpty() } ?: draft.description.trim()
                val instruction = skill.body?.trim()?.takeIf { it.isNotEmpty() } ?: draft.instruction.trim()
                state.value = state.value.copy(
                    name = name,
                    description = description,
                    instruction = instruction,
                    originalName = name,
                    originalDescription = description,
                    originalInstruction = instruction,
                    isSubmitting = false
                )
                SkillSaveState.Updated
            } else {
                state.value = state.value.copy(isSubmitting = false)
                SkillSaveState.Saved
            }
        }
        // Only a create answered with upstream status 400 counts as reaching the skill limit. The
        // same status on an edit is a plain failure.
        result is ApiResult.UpstreamError && !draft.isEditing && result.statusCode == 400 -> {
            SkillSaveState.SkillLimitReached(SkillNames.displayText(result))
        }
        else -> SkillSaveState.Failed(SkillNames.displayText(result))
    }

    // Success branches have already cleared isSubmitting.
    if (result !is ApiResult.Success) {
        state.value = state.value.copy(isSubmitting = false)
    }
    events.send(event)
}
