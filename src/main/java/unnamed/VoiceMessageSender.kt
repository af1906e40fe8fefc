package unnamed

import android.content.Context
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Builds the [VoiceChatResult] for a recorded voice message and, when [canSend] is set,
 * sends it through [send].
 *
 * A failed send is recorded on the returned result instead of being thrown; cancellation
 * is still propagated.
 */
suspend fun sendMessage(
    recordingSessionId: String,
    target: VoiceChatTarget,
    message: String?,
    canSend: Boolean,
    createdAtMs: Long,
    send: suspend () -> String,
): VoiceChatResult {
    val result = VoiceChatResult(recordingSessionId, target, message.orEmpty(), null, false, createdAtMs)
    if (!canSend) {
        return result
    }
    return try {
        result.copy(serverSessionId = send())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        result.copy(sendFailed = true)
    }
}

/**
 * Sends [message] for [target] as an agent chat request and waits up to 30 seconds for
 * the acknowledgement, which is returned. The connection is cancelled afterwards.
 */
suspend fun submitVoiceMessage(
    context: Context,
    target: VoiceChatTarget,
    message: String,
): String {
    // A failed check throws IllegalStateException, which sendMessage catches and records as a
    // failed send.
    check(target.matchesCurrentAccount(context)) { "Voice message account session changed" }
    check(target.readyToSend) { "Voice message attachments were not ready at recording start" }

    val currentApi = ApiClientHolder2.getInstance(context)
    val clientInfo = currentApi.getUpdatedClientInfo()
    val input = target.input
    val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
    val request = AgentRequestFactory.createAgentRequest(clientInfo, input, message, timestamp)

    val agentState = AskChatAgentHolder.agent
    val connection = currentApi.startStream(
        path = request.url,
        requestBody = request.body,
        onSse = StreamMessageHandler(agentState, 1),
        onFailure = StreamFailureHandler(agentState),
        onClosed = StreamCompletionHandler(agentState, 1),
        tokenResolver = target.auth,
        sourceType = SourceType.AgentChat,
    )

    try {
        val accepted = withTimeout(30000L) { agentState.await() }
        DebugLog.logMessage("VoiceInputService message accepted in background", "OnPrireLia")
        return accepted
    } catch (e: TimeoutCancellationException) {
        // TimeoutCancellationException is a CancellationException, so it is rethrown as
        // IOException to let sendMessage record a timeout as a failure rather than propagate it.
        throw IOException("Voice message acknowledgement timed out", e)
    } finally {
        // Runs on success, on timeout and on any other exception.
        connection.cancel()
    }
}
