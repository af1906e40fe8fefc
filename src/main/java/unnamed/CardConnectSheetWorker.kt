/*
 * Updates the connect sheet's retry and connection memory from the latest connection state and
 * error, and reports a failure when one is found. run reads sheetState and deviceStateHolder,
 * writes any changed sheet state first, then passes a failure to DevicePairingScreens.dispatch
 * with the device state reduced by ConnectFailed.
 */
package unnamed

import androidx.compose.runtime.MutableState

class CardConnectSheetWorker(
    private val state: ConnectionState5,
    private val errorMessage: String?,
    private val deviceStateHolder: MutableState<DeviceConnectState>,
    private val sheetState: MutableState<CardSheetState>,
    private val onDismiss: () -> Unit,
    private val onRetry: () -> Unit,
    private val onFailure: (String) -> Unit,
) {
    /**
     * Acts only while the device phase is Connecting and at least one attempt is recorded;
     * otherwise the sheet is not changed and nothing is dispatched.
     */
    fun run() = run {
        var nextSheetState = sheetState.value
        var failedMessage: String? = null

        // 已经在连接阶段后的失败
        if (deviceStateHolder.value.phase == ConnectionPhase.Connecting && nextSheetState.attempts != 0) {
            val currentError = errorMessage?.takeUnless(String::isBlank)
            // A blank error counts as no error, so errorChanged is true only for a non-blank
            // message that differs from the sheet's lastError.
            val errorChanged = currentError != null && currentError != nextSheetState.lastError
            if (nextSheetState.retryPending) {
                // 等待重试时按连接结果更新
                if (errorChanged) {
                    failedMessage = currentError
                } else if (state == ConnectionState5.Connected) {
                    // 已连接, 保持当前状态
                } else if (state == ConnectionState5.Failed) {
                    // Failed ends the pending retry, and a null or blank error falls back to the
                    // default message. Any other state keeps retryPending only while Connecting,
                    // so Disconnected clears it without reporting.
                    nextSheetState = nextSheetState.copy(
                        retryPending = false,
                    )
                    failedMessage = currentError ?: "Connection failed. Please try again."
                } else nextSheetState = nextSheetState.copy(
                    retryPending = state == ConnectionState5.Connecting,
                )
            } else {
                // 断开连接, 若出现断开连接则提示
                val connected = nextSheetState.wasConnected || state == ConnectionState5.Connecting || state == ConnectionState5.Connected
                // A drop is reported only once a connection has been seen. For example, Failed
                // with wasConnected false and no new error reports nothing.
                val disconnected = connected && (state == ConnectionState5.Failed || state == ConnectionState5.Disconnected)
                nextSheetState = nextSheetState.copy(
                    wasConnected = connected,
                )
                if (errorChanged || disconnected) {
                    failedMessage = currentError ?: "Connection failed. Please try again."
                }
            }
        }

        // 更新卡片显示
        if (nextSheetState != sheetState.value) {
            sheetState.value = nextSheetState
        }
        // 连接失败的处理
        failedMessage?.let { message ->
            DevicePairingScreens.dispatch(
                errorMessage,
                state,
                onDismiss,
                onRetry,
                onFailure,
                sheetState,
                deviceStateHolder,
                DevicePairingScreens.reduce(deviceStateHolder.value, DeviceSearchEvent.ConnectFailed(message)),
            )
        }
    }
}
