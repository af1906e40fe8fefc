/*
 * Fetches an audio processing result from the API service, wrapping it or any non-cancellation
 * exception in a Result2.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

internal class VoiceResultRequest(
    private val apiService: PrireLiaService,
    private val request: SourceSession,
    private val callback: CachedTokenResolver,
) {
    suspend fun invokeSuspend(): Result2<Any?> {
        return try {
            Result2(apiService.getAudioProcessResult(request, callback))
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of reporting a Failure.
            if (e is CancellationException) throw e
            Log.e("ApiUtils", "audioProcessStatus error", e)
            Result2(Result2.Failure(e))
        }
    }
}
