package unnamed

import android.util.Log
import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException

suspend fun unbind(
    service: ApiService,
    request: UserUnbindRequest
): Result<ApiResponse> {
    // Any exception but cancellation is logged and returned as a failure result instead of being thrown.
    return try {
        service.unbindUser(request).let { Result.success(it) }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Log.e("ApiUtils", "unbind error", e)
        Result.failure(e)
    }
}
