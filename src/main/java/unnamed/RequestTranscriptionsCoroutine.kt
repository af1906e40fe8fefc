package unnamed

import android.util.Log
import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException

class RequestTranscriptionsCoroutine(
    private val fileName: String,
    private val request: RecognitionRequest,
    private val progressCallback: Function1<Float, Unit>?,
    private val service: PrireLiaService,
    private val callback: CachedTokenResolver
) {
    /**
     * Any exception from building the multipart body or from the service call is logged and
     * returned as a failure, never thrown; a cancellation goes on.
     */
    suspend fun invokeSuspend(): Result<ErrorResponse> {
        return try {
            val (part, map) = ApiRequests.buildMultipartFromPath(fileName, request, progressCallback ?: {})
            Result.success(service.transcribeAudio(part, map, callback))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.e("ApiUtils", "transcriptions error", e)
            Result.failure(e)
        }
    }
}
