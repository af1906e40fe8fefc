package unnamed

import android.util.Log
import kotlin.Result

internal suspend fun completionsRequest(
    prireLiaService: PrireLiaService,
    params: ChatCompletionRequest
): Result<ErrorResponse> {
    // Any exception is logged and handed back as a failure rather than thrown.
    return try {
        Result.success(prireLiaService.requestCompletions(params))
    } catch (e: Exception) {
        Log.e("ApiUtils", "completions error", e)
        Result.failure(e)
    }
}
