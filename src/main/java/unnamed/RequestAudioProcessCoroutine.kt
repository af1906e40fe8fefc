/*
 * Uploads an audio file as multipart through apiService and wraps the response in Result2, passing
 * any failure to onError first.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

private suspend fun requestAudioProcess(filePath: String, options: AudioProcessOptions, onProgress: (Float) -> Unit, apiService: ApiService, onError: (Throwable) -> Unit): Result2<ErrorResponse> =
    try {
        val parts = ApiRequests.buildMultipartFromPath(filePath, options, onProgress)
        Result2.success(apiService.processAudio(parts.first, parts.second) as ErrorResponse)
    } catch (throwable: CancellationException) {
        try {
            onError(throwable)
        } catch (_: Exception) {
        }
        throw throwable
        
    } catch (throwable: Exception) {
        try {
            onError(throwable)
        } catch (_: Exception) {
        }
        Log.e("ApiUtils", "transcriptions error", throwable)
        Result2.failure(throwable)
    }
