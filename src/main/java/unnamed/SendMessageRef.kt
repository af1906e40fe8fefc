/*
 * Suspending reference that sends a message for a given session id.
 */
package unnamed

class SendMessageRef(private val receiver: AgentSessionRepository) {
    suspend fun invoke(sessionId: String) = receiver.sendMessage(sessionId)
}
