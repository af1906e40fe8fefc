package unnamed

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

/**
 * Any Exception but cancellation is logged and returned as a failure instead of thrown.
 */
private suspend fun inviteStatusCoroutine(api: PrireLiaService, request: InviteStatusRequest): Result<InviteStatusResponse> =
    try {
        Result.success(api.getInviteStatus(request))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Log.e("ApiUtils", "inviteStatus error", e)
        Result.failure(e)
    }
