package unnamed

import android.content.Context
import kotlinx.coroutines.channels.Channel

internal suspend fun ScanResultCollector(
    channel: Channel<String>,
    context: Context,
    onScan: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Handles one scanned value at a time. It stops when the coroutine is cancelled. The server's
    // check of the code waits (//w) on ApiUtils.runWithContextString (notes part, out of the build).
    for (it in channel) {
        DebugLog.logMessage("请求扫码结果: $it", "OnPrireLia")
//w     val (data, error) = ApiUtils.runWithContextString(
//w         context,
//w         qrCodeString = it
//w     ).toValueAndError()
//w     // A failed request is only logged, and scanning continues.
//w     error?.let {
//w         logDebug(msg = "请求扫码结果失败: ", value = it.message, tag = "OnPrireLia")
//w     } ?: run {
//w         // Statuses -1 and 0 keep the page open with a toast. 1 to 3 accept and close. Any
//w         // other status does nothing.
//w         when (data?.status) {
//w             -1, 0 -> {
//w                 ToastHelper.showToastResource(
//w                     context,
//w                     R
//w                         .string.scan_cancel
//w                 )
//w             }
//w
//w             1, 2, 3 -> {
//w                 onScan(it)
//w                 onDismiss()
//w             }
//w
//w             null -> DebugLog.logMessage("请求扫码结果为空", "OnPrireLia")
//w         }
//w     }
    }
}
