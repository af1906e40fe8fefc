package unnamed

import android.util.Log

/**
 * 断开设备连接
 */
internal suspend fun deviceDisconnectCoroutine(service: PrireLiaService, request: DeviceDisconnectRequest): kotlin.Result<Any?> {
    // Failures are logged and returned as Result.failure rather than thrown.
    val result = try {
        kotlin.Result.success(service.disconnectDevice(request))
    } catch (e: Exception) {
        Log.e("ApiUtils", "deviceDisconnect error", e)
        kotlin.Result.failure(e)
    }
    return result
}
