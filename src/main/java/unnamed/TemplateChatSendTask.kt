/*
 * Handles sending template content. Non-empty content records a template subscription action, and
 * a non-empty template uid also gets a first-day rule entry point and a triggered flag. In every
 * case, the send time is emitted.
 */
package unnamed

import android.content.Context

class TemplateChatSendTask(
    private val contentBuilder: StringBuilder,
    private val template: ConfigManager,
    private val context: Context,
    private val events: ChatViewModel,
    private val uiStateHolder: ChatGroup
) {
    suspend fun execute() {
        if (contentBuilder.isNotEmpty()) {
            SubscriptionPreferences.notifyHomeSubscriptionAction(
                HomeSubscriptionAction.TEMPLATE
            )
            template.uid?.takeIf { it.isNotEmpty() }?.let { userId ->
                SubscriptionPreferences.setFirstDayRuleOneEntryPoint(
                    context,
                    userId,
                    "template_to_home"
                )
                SubscriptionPreferences.setFirstDayRuleOneTriggered(
                    context,
                    userId,
                    true
                )
            }
        }
        // This runs whether or not the content was empty, and an empty builder leaves an empty
        // draft.
        events.sendTimeFlow.emit(System.currentTimeMillis())
        uiStateHolder.uiState().draft.value = contentBuilder.toString()
    }
}
