/*
 * Races a websocket wait against an HTTP request for one transcription and returns whichever
 * VoiceResponse arrives first. If the media source job completes first, it throws instead. Both
 * async branches are cancelled afterwards, whatever the outcome.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.selects.select

/**
 * Suspends until a transcription result is available from either an HTTP response or a websocket
 * [SyncEvent.TranscriptionUpdate], then returns the converted [VoiceResponse].
 */
class AwaitTranscriptionContinuation(
    private val events: Flow<SyncEvent>,
    private val transcriptionId: String,
    private val callbacks: RemoteTranscription,
    private val mediaSource: Actor,
) {
    suspend fun run(scope: CoroutineScope): VoiceResponse {
        // UNDISPATCHED runs the websocket wait at once, up to its first suspension, before the
        // HTTP request is launched.
        val websocketResult = scope.async(start = CoroutineStart.UNDISPATCHED) {
            WebsocketTranscriptionWaiter(events, transcriptionId).run()
        }
        val httpResult = scope.async {
            TranscriptionHttpRequest(callbacks).run()
        }
        try {
            return select<VoiceResponse> {
                websocketResult.onAwait { result ->
                    ResultPassThroughContinuation(result).run()
                }
                httpResult.onAwait { result ->
                    ResultForwardContinuation(result).run()
                }
                mediaSource.onJoin {
                    FailingContinuation().run()
                }
            }
        } finally {
            // Cancelling in finally stops the losing branch, and it also runs when select throws,
            // for example after the media source ends.
            websocketResult.cancel()
            httpResult.cancel()
        }
    }
}
