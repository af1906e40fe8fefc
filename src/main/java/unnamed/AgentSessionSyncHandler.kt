/*
 * Handler registered for the AGENT_SESSION_SYNC update type: decode parses raw bytes into a
 * SyncMessage, and handleMessage republishes qualifying sync items as SyncEvent.Payload events on
 * EventBus3.
 */
package unnamed

import android.content.Context
import java.util.Objects

@MessageHandler(id = TodoUpdateType.AGENT_SESSION_SYNC)
class AgentSessionSyncHandler(context: Context) : BaseMessageHandler(context) {

    @Throws(MessageParseException::class)
    override fun decode(data: MessageBytes): DecodedMessage {
        return SyncMessage.parse(data)
    }

    override suspend fun handleMessage(message: Any) {
        if (message !is SyncMessage) return

        for (syncData: SyncItem in message.items()) {
            // An item is published only when its session id is non-empty and SyncEligibility
            // accepts its state; other items are skipped without error.
            if (syncData.sessionId().isNotEmpty()) {
                if (SyncEligibility.isEligible(syncData.state())) {
                    EventBus3.instance().publish(
                        SyncEvent.Payload(
                            Objects.requireNonNull(syncData.sessionId()),
                            syncData.content(),
                            syncData.metadata()
                        )
                    )
                }
            }
        }
    }
}
