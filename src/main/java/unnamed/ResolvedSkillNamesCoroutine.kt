/*
 * Pairs each skill name with its cached skill's name, in input order, skipping names whose skill
 * is missing or has a blank name.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2

suspend fun resolvedSkillNames(
    skillNames: List<String>,
    askState: AskViewModel2,
): List<Pair<String, String>> {
    return skillNames.mapNotNull { skillName ->
        askState.cacheStore
            .getSkill(skillName)
            ?.name
            ?.ifBlank { null }
            ?.let { skillName to it }
    }
}
