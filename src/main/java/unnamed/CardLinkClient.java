/*
 * Declares the suspending contract for talking to a connected card device: connecting, reading
 * info and config, controlling recording, renaming, and reading, transferring, deleting and
 * uploading files, plus state, progress, event and battery flows. Most operations take a
 * continuation and return either a value or COROUTINE_SUSPENDED, following Kotlin's calling
 * convention. Defaults cover optional features: readRssi returns null, events is a no-op
 * collector, prepare completes at once, and updateFirmware goes through uploadFile.
 */
package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public interface CardLinkClient {
    Object connect(ContinuationImpl continuation);

    Unit disconnect();

    boolean isConnected();

    String cardId();

    Object fetchInfo(ContinuationImpl continuation);

    Object renameDevice(String name, DeviceRenameCoroutine renamePacket);

    Object setAutoRecording(boolean enabled, ContinuationImpl continuation) throws LinkException;

    Object loadConfig(ContinuationImpl continuation);

    Object startSession(CardFailureCheck resetMarker);

    /**
     * The default yields null without suspending, so callers must handle a missing reading.
     */
    default Object readRssi(long timestampFilter, Continuation<? super Integer> continuation) {
        return null;
    }

    Object setRecording(boolean start, boolean force, Continuation<? super Unit> continuation);

    Object readFile(int destinationId, ContinuationImpl continuation, String fileName);

    Object transferChunks(int startOffset, int numBytes, File storagePath, long totalBytes, Function2 onProgress, ContinuationImpl continuation);

    Object deleteFile(long fileSize, ContinuationImpl continuation);

    Object pollStatus(ContinuationImpl continuation);

    Object uploadFile(File file, boolean recursive, TransferFileCoroutine uploadPacket);

    StateFlowWrapper stateFlow();

    StateFlowWrapper progressFlow();

    StateFlowWrapper eventFlow();

    StateFlowWrapper batteryFlow();

    long timestamp();

    Unit reset();

    Unit clear();

    Unit release();

    /**
     * A non-forced update only wraps uploadFile. A forced one passes the unsupported-force message
     * to CoroutineErrors.a and returns null, so forcing needs an overriding implementation.
     */
    default Object updateFirmware(File firmwareFile, boolean identifySelection, boolean forceUpdate, Continuation<? super Unit> continuation) {
        if (!forceUpdate) {
            Object firmwarePrepareResult = uploadFile(firmwareFile, identifySelection, (TransferFileCoroutine) continuation);
            // COROUTINE_SUSPENDED is handed back unchanged so the caller suspends. Any other
            // upload result is discarded and replaced by Unit.
            if (firmwarePrepareResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return firmwarePrepareResult;
            }
            return Unit.INSTANCE;
        }
        CoroutineErrors.a("Force OTA is not supported by this card link");
        return null;
    }

    default CollectableFlow<ProgressEvent> events() {
        return NoOpCollector.INSTANCE;
    }

    /**
     * Always throws CardException with CardError.Unsupported, so this never completes normally.
     */
    default Object requireUnsupported(Continuation<? super Unit> continuation) throws CardException {
        throw new CardException(CardError.Unsupported, null);
    }

    /**
     * Forwards its four value arguments to transferChunks in the same order and adds a progress
     * callback that does nothing.
     */
    static Object startTransfer(CardLinkClient client, int fileUid, int sessionId, File fileHandle, long totalActualLength, ContinuationImpl continuation) {
        return client.transferChunks(fileUid, sessionId, fileHandle, totalActualLength, new NoOpLongBiFunction(), continuation);
    }

    default Object prepare(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    default StateFlowWrapper logFlow() {
        return IdleStateFlow.a;
    }
}
