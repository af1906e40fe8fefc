/*
 * Deletes the stored prompt for one action card by wrapping the card in a UserPrompt.
 */
package unnamed

suspend fun delRecentActionCard(
    actionCard: ActionCard,
    configManager: ConfigManager,
) {
    PromptStore.deletePrompts(configManager.context, listOf(
        UserPrompt(actionCard)))
}
