package unnamed

import android.util.Log
import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException

// Requests the edu offer; failures are logged and returned as a failed result.
suspend fun getEduOfferCoroutine(api: PrireLiaService, request: EduOfferRequest): Result<ErrorResponse> {
    // Only Exception subclasses are caught, so Errors still propagate to the caller.
    return try {
        Result.success(api.getEduOffer(request))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("ApiUtils", "getEduOffer error", e)
        Result.failure(e)
    }
}
