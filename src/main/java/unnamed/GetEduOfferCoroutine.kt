package unnamed

import android.util.Log
import kotlin.Result

// Requests the edu offer; failures are logged and returned as a failed result.
suspend fun getEduOfferCoroutine(api: PrireLiaService, request: EduOfferRequest): Result<ErrorResponse> {
    // Only Exception subclasses are caught, so Errors still propagate to the caller.
    return try {
        Result.success(api.getEduOffer(request))
    } catch (e: Exception) {
        Log.e("ApiUtils", "getEduOffer error", e)
        Result.failure(e)
    }
}
