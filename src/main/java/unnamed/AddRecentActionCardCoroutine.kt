/*
 * Sends the card as a one-item UserPrompt list to requestUploadPrompts.
 */
package unnamed

suspend fun UsageRewardManager.addRecentActionCard(card: ActionCard) {
    DeletePromptsHelper.requestUploadPrompts(context, listOf(UserPrompt(card)))
}
