/*
 * Decodes agent-session-delete messages via parse, and for each listed session with a non-empty id
 * posts a SyncEvent builder to the event bus; other payload types are ignored.
 */
package unnamed

import android.content.Context

@MessageHandler(id=TodoUpdateType.AGENT_SESSION_DELETE) class AgentSessionDeleteHandler(context:Context):MessageHandlerBase(context) {
    override suspend fun handleMessage(value:Any?):Unit {
        val message = value as? AgentSessionDeleteMessage ?: return

        message.sessions().forEach { session ->
            val sessionId = session.id
            if (sessionId.length > 0) {
                EventBus3.get()
                    .post(SyncEvent.Builder(sessionId))
            }
        }
    }
    override fun parse(input:CodedInput):ParsedMessage=AgentSessionDeleteMessage.parse(input)
}
