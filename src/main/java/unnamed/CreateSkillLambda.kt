/*
 * Builds a skill request from the given name, description and optional prompt plus the holder's
 * client info, leaving context and tool whitelist null, and returns whatever the config store's
 * createSkill returns.
 */
package unnamed

suspend fun ApiClientHolder2.createSkill(skillName: String, skillDescription: String, skillPrompt: String?): Any? {
    val apiClient = getConfigStore()
    val clientInfo = getClientInfo()
    val skillRequest = NotificationContent(
        clientId = clientInfo,
        skillName = skillName,
        skillDescription = skillDescription,
        skillContext = null,
        skillPrompt = skillPrompt,
        mcpToolNameWhitelist = null
    )

    return apiClient.createSkill(skillRequest)
}
