/*
 * Per-skill detail states: loading, loaded markdown, or load failure.
 */
package com.lorleto.prirelia.common.ui.ask.skill

sealed interface SkillDetailState {
    data object Loading : SkillDetailState
    data class Success(val detailMarkdown: String) : SkillDetailState
    data object Error : SkillDetailState
}
