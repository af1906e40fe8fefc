package unnamed

import android.util.Log
import kotlin.Result

suspend fun unbind(
    service: ApiService,
    request: UserUnbindRequest
): Result<ApiResponse> {
    // Any exception is logged and returned as a failure result instead of being thrown.
    return try {
        service.unbindUser(request).let { Result.success(it) }
    } catch (e: Exception) {
        Log.e("ApiUtils", "unbind error", e)
        Result.failure(e)
    }
}
