/*
 * Sends a compose request over a server-sent event stream and suspends until a reply string
 * arrives. The listener resolves on a "done" event that carries a string reply. It fails on an
 * "error" event, a reply that cannot be parsed, a stream failure or an early close. An atomic flag
 * lets the continuation resume at most once, and the stored stream is cancelled after completion
 * or coroutine cancellation.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.sse.EventSource

suspend fun AssistantComposeJob(
    clientHolder: ApiClientHolder2,
    composeRequest: ComposeRequest,
    sessionBlock: CachedTokenResolver
): String = suspendCancellableCoroutine { continuation ->
    val finished = AtomicBoolean(false)
    // Set only after startStream returns, so callbacks that fire before then find it null and
    // cancel nothing.
    val streamRef = AtomicReference<EventSource>()

    fun completeWithError(error: Throwable) {
        if (finished.compareAndSet(false, true)) {
            continuation.resumeWithException(error)
            streamRef.get()?.cancel()
        }
    }

    continuation.invokeOnCancellation {
        streamRef.get()?.cancel()
    }

    try {
        val stream = clientHolder.startStream(
            endpoint = "prirelia/agent/compose",
            body = composeRequest,
            listener = { event ->
                when (event.type) {
                    "done" -> {
                        // Only a string "reply" primitive counts as a result
                        val reply = runCatching {
                            JsonParser2.parse(event.data).asJsonObject.get("reply")
                                ?.takeIf { it is JsonPrimitive2 && it.asJsonPrimitive.value is String }
                                ?.asString
                        }.getOrNull()
                        if (reply == null) {
                            completeWithError(IOException("Assistant request failed"))
                        } else if (finished.compareAndSet(false, true)) {
                            continuation.resume(reply)
                            // Cancel after resuming; any later onClosed or onFailure callback
                            // reaches completeWithError, which does nothing because finished is
                            // already set.
                            streamRef.get()?.cancel()
                        }
                    }

                    "error" -> {
                        completeWithError(IOException("Assistant request failed"))
                    }

                    else -> Unit
                }
            },
            onFailure = { error -> completeWithError(error) },
            onClosed = {
                completeWithError(IOException("Assistant stream ended before completion"))
            },
            sessionBlock = sessionBlock,
        )

        streamRef.set(stream)
        // Covers a completion or cancellation that happened before the stream was stored, since
        // those paths found streamRef empty.
        if (!continuation.isActive || finished.get()) {
            stream.cancel()
        }
    } catch (e: Exception) {
        completeWithError(e)
    }
}
