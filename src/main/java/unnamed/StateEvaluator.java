/*
 * Maps a connection state and a transfer state to an error code, or to null when the operation may
 * proceed.
 */
package unnamed;

public final class StateEvaluator {

    /**
     * Checks run in this order. A Recording connection returns DeviceRecording; with
     * checkTransfer, a Recording transfer also does. Ota or forceBusy then give Busy, and with
     * checkTransfer any non-Idle transfer gives Busy. Example: transfer Ota with checkTransfer
     * false gives Busy.
     */
    public static final ErrorCode2 mapCallState(ConnectionMode connectionMode, TransferState transferState, boolean forceBusy, boolean checkTransfer) {
        connectionMode.getClass();
        transferState.getClass();
        ConnectionMode recording = ConnectionMode.Recording;
        ErrorCode2 errorCode = ErrorCode2.DeviceRecording;
        if (connectionMode == recording) {
            return errorCode;
        }
        if (checkTransfer && transferState == TransferState.Recording) {
            return errorCode;
        }
        TransferState ota = TransferState.Ota;
        errorCode = ErrorCode2.Busy;
        if (transferState != ota && !forceBusy) {
            if (checkTransfer && transferState != TransferState.Idle) {
                return errorCode;
            }
            return null;
        }
        return errorCode;
    }
}
