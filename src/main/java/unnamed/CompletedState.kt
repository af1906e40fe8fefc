/*
 * Holds the conversation id that a completed result refers to.
 */
package unnamed

internal data class Completed(val conversationId: String)
