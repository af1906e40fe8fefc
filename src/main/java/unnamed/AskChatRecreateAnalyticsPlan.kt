/*
 * Holds click event names, an optional confirmation event, and whether clicks report first.
 */
package unnamed

data class AskChatRecreateAnalyticsPlan(
    val clickEvents: List<String>,
    val confirmationEvent: String?,
    val reportClickBeforeConfirmation: Boolean
)
