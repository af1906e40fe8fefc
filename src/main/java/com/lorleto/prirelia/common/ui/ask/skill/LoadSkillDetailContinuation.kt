/*
 * Builds the markdown for one skill's detail view off the main thread, then stores it, or Error,
 * under the skill's id in the library state.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import com.lorleto.prirelia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.getLocalizedString

internal suspend fun SkillLibraryViewModel.loadSkillDetailContinuation(dataId: String) {
    val markdown = withContext(Dispatchers.IO) {
        repository.getSkill(dataId)?.let { activeSkill ->
            val isPrivate = activeSkill.isOwner
            val detailMarkdown = activeSkill.detailMd
            val description = activeSkill.description
            val overviewParagraph = activeSkill.tagline
            val rawBody = activeSkill.body
            val bodyLabel = context.getLocalizedString(R.string.skill_details_private_body_label)
            val body = rawBody?.trim()?.takeIf { body -> body.isNotEmpty() }
            // For an owned skill with a non-blank body, the detail joins description, localized
            // label and trimmed body with blank lines, and a blank description is dropped.
            if (isPrivate && body != null) {
                listOfNotNull(description?.trim()?.takeIf(String::isNotEmpty), bodyLabel, body)
                  .joinToString(separator = "\n\n")
            } else {
                // Otherwise the first non-blank of detail markdown, description and tagline is
                // used; if all are blank, markdown stays null and the state becomes Error.
                sequenceOf(detailMarkdown, description, overviewParagraph)
                  .mapNotNull { it?.trim()?.takeIf(String::isNotEmpty) }
                  .firstOrNull()
            }
        }
    }
    val activeState = if (markdown != null) SkillDetailState.Success(markdown) else SkillDetailState.Error
    if (activeState == SkillDetailState.Error) {
        Timber.tag("SkillLibraryViewModel").d("Skill detail state changed to Error: dataId=$dataId")
    }
    // Only the entry for dataId is added or replaced; other skills' entries are kept.
    uiState.value = uiState.value.copy(skillDetails = uiState.value.skillDetails + (dataId to activeState))
}
