package unnamed

import android.content.Context
import android.util.Log
import kotlin.Result

suspend fun requestCheckVersion(
    context: Context,
    service: PrireLiaService,
    request: ApiClientHolder
): Result<AppVersionResponse?> {
    val holder = ApiClientHolder2.getInstance(context)
    // Any exception from the call or from parsing the response becomes a failure result and is
    // logged, not thrown.
    return try {
        val response = service.getAppVersion(request)
        ApiRequests.callWithDefaults(
            response,
            AppVersionResponse::class.java,
            holder.cachedId
        ).let { Result.success(it) }
    } catch (e: Exception) {
        Log.e("ApiUtils", "actionCards error", e)
        Result.failure(e)
    }
}
