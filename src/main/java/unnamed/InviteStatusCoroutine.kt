package unnamed

import android.util.Log

/**
 * Any Exception is logged and returned as a failure instead of thrown.
 */
private suspend fun inviteStatusCoroutine(api: PrireLiaService, request: InviteStatusRequest): Result<InviteStatusResponse> =
    try {
        Result.success(api.getInviteStatus(request))
    } catch (e: Exception) {
        Log.e("ApiUtils", "inviteStatus error", e)
        Result.failure(e)
    }
