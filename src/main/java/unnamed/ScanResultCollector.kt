/*
 * Takes scanned codes one at a time, passes each to ApiUtils.runWithContextString and acts on the
 * status of the result; errors are only logged.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R
import kotlinx.coroutines.channels.Channel

internal suspend fun ScanResultCollector(
    channel: Channel<String>,
    context: Context,
    onScan: (String) -> Unit,
    onDismiss: () -> Unit
) {
    for (it in channel) {
        DebugLog.logMessage("请求扫码结果: $it", "OnPrireLia")
        val (data, error) = ApiUtils.runWithContextString(
            context,
            qrCodeString = it
        ).toResponsePair()
        error?.let {
            DebugLog.logMessage("请求扫码结果失败: " + it.message, "OnPrireLia")
        } ?: run {
            // Status -1 or 0 shows a cancel toast and scanning continues; 1, 2 or 3 reports the
            // code and dismisses; any other status does nothing.
            when (data?.status) {
                -1, 0 -> {
                    ToastHelper.showToastResource(
                        context,
                        R
                            .string.scan_cancel
                    )
                }

                1, 2, 3 -> {
                    onScan(it)
                    onDismiss()
                }

                null -> DebugLog.logMessage("请求扫码结果为空", "OnPrireLia")
            }
        }
    }
}
