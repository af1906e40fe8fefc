/*
 * Closed set of outcomes a skill update can report; only the limit-reached case carries data, an
 * optional message.
 */
package com.lorleto.prirelia.common.ui.ask.skill

sealed interface SkillUpdateResult {
    data object Added : SkillUpdateResult

    data object Removed : SkillUpdateResult

    data object OperationFailed : SkillUpdateResult

    data object BuiltInSkillCannotRemove : SkillUpdateResult

    data class SkillLimitReached(
        val message: String?,
    ) : SkillUpdateResult
}
