package unnamed

import android.util.Log
import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun completionsRequest(
    prireLiaService: PrireLiaService,
    params: ChatCompletionRequest
): Result<ErrorResponse> {
    // Any exception but cancellation is logged and handed back as a failure rather than thrown.
    return try {
        Result.success(prireLiaService.requestCompletions(params))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Log.e("ApiUtils", "completions error", e)
        Result.failure(e)
    }
}
