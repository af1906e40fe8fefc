package unnamed

import android.content.Context
import android.util.Log
import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException

suspend fun requestCheckVersion(
    context: Context,
    service: PrireLiaService,
    request: ApiClientHolder
): Result<AppVersionResponse?> {
    val holder = ApiClientHolder2.getInstance(context)
    // Any exception from the call or from parsing the response, other than cancellation, becomes a
    // failure result and is logged, not thrown.
    return try {
        val response = service.getAppVersion(request)
        ApiRequests.callWithDefaults(
            response,
            AppVersionResponse::class.java,
            holder.cachedId
        ).let { Result.success(it) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("ApiUtils", "actionCards error", e)
        Result.failure(e)
    }
}
