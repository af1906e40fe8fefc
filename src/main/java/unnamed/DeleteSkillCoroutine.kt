/*
 * Sends a deletion request pairing the holder's clientInfo with skillId through service.
 */
package unnamed

public suspend fun ApiClientHolder.deleteSkillCoroutine(skillId: String): Any? {
    return service.deleteSkill(DeleteSkillRequest(clientInfo, skillId))
}
