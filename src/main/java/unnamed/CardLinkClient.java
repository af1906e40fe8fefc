package unnamed;

import java.io.File;

public interface CardLinkClient {
    Object connect(Continuation2 continuation);

    UnitValue disconnect();

    boolean isConnected();

    String cardId();

    Object fetchInfo(Continuation2 continuation);

    Object renameDevice(String name, DeviceRenameCoroutine renamePacket);

    Object setAutoRecording(boolean enabled, Continuation2 continuation) throws LinkException;

    Object loadConfig(Continuation2 continuation);

    Object startSession(CardFailureCheck resetMarker);

    /**
     * Default: returns null instead of a reading.
     */
    default Object readRssi(long timestampFilter, Continuation3<? super Integer> continuation) {
        return null;
    }

    Object setRecording(boolean start, boolean force, Continuation3<? super UnitValue> continuation);

    Object readFile(int destinationId, Continuation2 continuation, String fileName);

    Object transferChunks(int startOffset, int numBytes, File storagePath, long totalBytes, Function2 onProgress, Continuation2 continuation);

    Object deleteFile(long fileSize, Continuation2 continuation);

    Object pollStatus(Continuation2 continuation);

    Object uploadFile(File file, boolean recursive, TransferFileCoroutine uploadPacket);

    StateFlowWrapper stateFlow();

    StateFlowWrapper progressFlow();

    StateFlowWrapper eventFlow();

    StateFlowWrapper batteryFlow();

    long timestamp();

    UnitValue reset();

    UnitValue clear();

    UnitValue release();

    /**
     * Without forceUpdate, the file goes through uploadFile and COROUTINE_SUSPENDED is passed on
     * unchanged. The continuation must then be a TransferFileCoroutine. With forceUpdate, this
     * default reports the update as not supported.
     */
    default Object updateFirmware(File firmwareFile, boolean identifySelection, boolean forceUpdate, Continuation3<? super UnitValue> continuation) {
        if (!forceUpdate) {
            Object firmwarePrepareResult = uploadFile(firmwareFile, identifySelection, (TransferFileCoroutine) continuation);
            if (firmwarePrepareResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return firmwarePrepareResult;
            }
            return UnitValue.UNIT;
        }
        CoroutineErrors.a("Force OTA is not supported by this card link");
        return null;
    }

    /**
     * Default: a collector that emits nothing.
     */
    default CollectableFlow<ProgressEvent> events() {
        return NoOpCollector.INSTANCE;
    }

    /**
     * Always throws CardException with CardError.Unsupported.
     */
    default Object requireUnsupported(Continuation3<? super UnitValue> continuation) throws CardException {
        throw new CardException(CardError.Unsupported, null);
    }

    /**
     * Arguments map by position: fileUid becomes startOffset and sessionId becomes numBytes.
     * Progress goes to a no-op callback.
     */
    static Object startTransfer(CardLinkClient client, int fileUid, int sessionId, File fileHandle, long totalActualLength, Continuation2 continuation) {
        return client.transferChunks(fileUid, sessionId, fileHandle, totalActualLength, new NoOpLongBiFunction(), continuation);
    }

    default Object prepare(Continuation3<? super UnitValue> continuation) {
        return UnitValue.UNIT;
    }

    default StateFlowWrapper logFlow() {
        return IdleStateFlow.a;
    }
}
