/*
 * Loads a skill for editing off the main thread. It copies the name, description and body into
 * both the editable fields and their original copies, which saving later compares against to find
 * what changed.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SkillCreateViewModel

internal suspend fun SkillCreateViewModel.loadForEdit(dataId: String) {
    val skill = withContext(Dispatchers.IO) { repository.getSkill(dataId) }
    // A null result, a different id or a blank body all count as a failed load, so editing never
    // starts from an empty instruction.
    if (skill != null && skill.id == dataId && !skill.body.isNullOrBlank()) {
        val name = skill.name
        val description = skill.description.orEmpty()
        val instruction = skill.body.orEmpty()
        state.value = state.value.copy(
            name = name,
            description = description,
            instruction = instruction,
            originalName = skill.name,
            originalDescription = skill.description.orEmpty(),
            originalInstruction = skill.body.orEmpty(),
            isLoading = false
        )
    } else {
        state.value = state.value.copy(
            isLoading = false,
            loadFailed = true
        )
        events.send(SkillSaveState.Failed(null))
    }
}
