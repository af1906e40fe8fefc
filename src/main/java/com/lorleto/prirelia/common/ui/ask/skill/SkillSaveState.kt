/*
 * Outcome of saving a skill: three plain results, plus limit and failure cases carrying an
 * optional message.
 */
package com.lorleto.prirelia.common.ui.ask.skill

sealed interface SkillSaveState {
    data object Saved : SkillSaveState
    data object Updated : SkillSaveState
    data object Deleted : SkillSaveState
    data class SkillLimitReached(
        val message: String?,
    ) : SkillSaveState

    data class Failed(
        val message: String?,
    ) : SkillSaveState
}
