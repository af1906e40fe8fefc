/*
 * Outcomes of the skill library: a selected skill, text to prefill the ask input, or closing.
 */
package com.lorleto.prirelia.common.ui.ask.skill

import unnamed.SuggestionItem

sealed interface SkillLibraryAction {
    data class Selected(val skill: SuggestionItem) : SkillLibraryAction
    data class PrefillAskInput(val text: String) : SkillLibraryAction
    data object Closed : SkillLibraryAction
}
