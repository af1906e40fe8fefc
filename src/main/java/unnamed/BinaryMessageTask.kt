package unnamed

import kotlinx.coroutines.CoroutineScope
import okio.ByteString

/**
 * A binary frame of the realtime socket (RealtimeSocketListener launches it on the manager): the
 * frame is a ClientEventMessage, handed to the manager's receiveChannel, whose collector parses it
 * by kind and passes it to that kind's handler. A frame of a socket opened for a session that has
 * since changed (another sign-in, or none) is dropped.
 */
class BinaryMessageTask(
    val bytes: ByteString,
    val manager: WebSocketManager,
    val tokenResolver: CachedTokenResolver?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = ConfigManager.getInstance(manager.context)
        val auth = tokenResolver
        if (auth == null || runCatching { auth.resolve(config.uid(), config.accessToken()) }.isFailure) {
            DebugLog.logMessage("onMessage dropped: the session changed", "WebSocket")
            return
        }
        val message = runCatching { ClientEventMessage.parseFrom(bytes.toByteArray()) }.getOrElse {
            DebugLog.logMessage("onMessage dropped: ${it.message}", "WebSocket")
            return
        }
        manager.receiveChannel.emit(message)
    }
}
