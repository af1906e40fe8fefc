package unnamed

import android.content.Context
import android.util.Log

suspend fun requestCheckVersion(
    context: Context,
    service: ApiService,
    request: ApiClientHolder
): Result<AppVersionResponse> {
    val holder = ApiClientHolder2.getInstance(context)
    // Any exception from the call or from parsing the response becomes a failure result and is
    // logged, not thrown.
    return try {
        val response = service.checkVersion(request)
        ApiRequests.callWithDefaults(
            call = response,
            gson = holder.responseKey,
            responseType = AppVersionResponse::class.java
        ).let { Result.success(it) }
    } catch (e: Exception) {
        Log.e("ApiUtils", "actionCards error", e)
        Result.failure(e)
    }
}
