package unnamed

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

/**
 * Exceptions other than cancellation are logged and returned as a failed Result rather than thrown.
 */
internal suspend fun getDeviceList(service: PrireLiaService, client: ApiClientHolder): kotlin.Result<ErrorResponse?> {
    try {
        val response = service.listUserDevices(client)
        return kotlin.Result.success(response)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Log.e("ApiUtils", "getDeviceList error", e)
        return kotlin.Result.failure(e)
    }
}
