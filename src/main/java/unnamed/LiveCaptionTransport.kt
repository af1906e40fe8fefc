/*
 * Live-caption view over a WebSocketManager: it narrows the shared message queue, exposes
 * connection state and wraps requests in client event messages.
 */
package unnamed

import java.util.UUID
import kotlinx.coroutines.flow.filter
import com.google.protobuf.GeneratedMessageLite

/**
 * 实时字幕 WebSocket 消息传输层
 *
 * 只转发实时字幕相关的消息，并负责发送实时字幕请求。
 */
class LiveCaptionTransport(
    val client: WebSocketManager
) {
    /**
     * Keeps only messages whose id maps to one of the five liveCaptionTypes; all other traffic is
     * dropped from this flow.
     */
    val transport = client.messageQueue.filter { msg ->
        TodoUpdateType.fromId(msg.messageId) in liveCaptionTypes
    }
    val config = client.connectedFlow

    fun connectIfNeeded() {
        // A manual disconnect blocks reconnection here, so a user's explicit disconnect is not
        // undone.
        if (!client.connected && !client.manuallyDisconnected) {
            WebSocketManager.connect(client)
        }
    }


    /** Send a command and return the generated request ID, or null if send failed. */
    fun sendCommand(type: TodoUpdateType, request: GeneratedMessageLite<*, *>): String? {
        // The request id is the last 16 characters of md5() applied to a fresh random UUID string.
        val rid = UUID.randomUUID().toString().md5().takeLast(16)
        val msg = ClientEventMessage.newBuilder()
            .setMessageId(type.id).setClientId(ClientIdentity.from(client.context).clientId()).setRequestId(rid)
            .setTimestamp(System.currentTimeMillis()).setDefaultVersion()
            .setData(request.j()).f()
        return if (client.sendMessage(msg)) rid else null
    }

    companion object {
        /**
         * JvmField exposes the set as a plain static field to Java callers.
         */
        @JvmField
        val liveCaptionTypes = setOf(
            TodoUpdateType.LIVE_CAPTION_START,
            TodoUpdateType.LIVE_CAPTION_AUDIO,
            TodoUpdateType.LIVE_CAPTION_CONTROL,
            TodoUpdateType.LIVE_CAPTION_CLOSE,
            TodoUpdateType.LIVE_CAPTION_EVENT
        )
    }
}
