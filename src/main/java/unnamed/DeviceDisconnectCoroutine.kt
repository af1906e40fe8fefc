package unnamed

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

/**
 * 断开设备连接
 */
internal suspend fun deviceDisconnectCoroutine(service: PrireLiaService, request: DeviceDisconnectRequest): kotlin.Result<Any?> {
    // Failures other than cancellation are logged and returned as Result.failure rather than thrown.
    val result = try {
        kotlin.Result.success(service.disconnectDevice(request))
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Log.e("ApiUtils", "deviceDisconnect error", e)
        kotlin.Result.failure(e)
    }
    return result
}
