/*
 * Starts an OTA update on the ring, then binds the device through the repository. The outcome is
 * reported through otaErrorFlow or otaUpdateState. A thrown start error and a false start result
 * both return early without calling releaseRing. Once start has returned true, the ring is
 * released in finally whatever binding does.
 */
package unnamed

import android.util.Log
import timber.log.Timber

private class StartOtaJob(
    private val viewModel: RingOtaViewModel,
    private val otaDevice: RingDevice,
    private val firmware: ByteArray,
) {
    suspend fun run() {
        val device = otaDevice
        val startResult = runCatching { device.startOta(firmware, "NORDIC") }
        val result = startResult.exceptionOrNull()
        if (result != null) {
            // A RingWarningException is logged at WARN and any other error at ERROR; the same rule
            // applies to binding failures below.
            val priority = if (result is RingWarningException) Log.WARN else Log.ERROR
            Timber.tag("RingOtaViewModel").log(priority, result, "startOta failed: error=${result.message}")
            viewModel.otaErrorFlow.value = result.message ?: "OTA 升级失败"
            return
        }
        if (!startResult.getOrThrow()) {
            Timber.tag("RingOtaViewModel").w("startOta skipped because device disconnected")
            viewModel.otaErrorFlow.value = "Ring 设备未连接"
            return
        }
        try {
            // A binding failure is not rethrown; it only sets otaErrorFlow, with a fallback text
            // when the message is null.
            runCatching { viewModel.repository.bindDevice(device.deviceId) }
                .onSuccess {
                    Timber.tag("RingOtaViewModel").d("startOta completed")
                    viewModel.otaUpdateState.value = true
                }
                .onFailure { e ->
                    val priority = if (e is RingWarningException) Log.WARN else Log.ERROR
                    Timber.tag("RingOtaViewModel").log(priority, e, "post-OTA client release failed: error=" + e.message)
                    viewModel.otaErrorFlow.value = e.message ?: "OTA 升级后的连接准备失败"
                }
        } finally {
            device.releaseRing()
        }
    }
}
