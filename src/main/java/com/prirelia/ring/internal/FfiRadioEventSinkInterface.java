package com.prirelia.ring.internal;

import java.util.List;

/**
 * Scan events carry a requestId and link events carry a connectionHandle; pushRadioState and
 * pushDisconnected carry neither.
 */
public interface FfiRadioEventSinkInterface {
    Companion COMPANION = Companion.INSTANCE;

    void pushRadioState(FfiRadioSnapshot state);

    void pushScanFailed(
            long requestId,
            String reason
    );

    void pushAdvertisement(
            long requestId,
            FfiAdvertisement advertisement
    );

    void pushConnectFailed(
            long connectionHandle,
            String reason,
            boolean retryable
    );

    void pushPhysicalConnection(long connectionHandle);

    void pushLinkReady(
            long connectionHandle,
            List<String> exposedCharacteristicUuids
    );

    void pushDisconnectedOnLink(
            long connectionHandle,
            String reason
    );

    /**
     * Unlike pushDisconnectedOnLink, this names no connection handle.
     */
    void pushDisconnected(String reason);

    void pushDisconnectConfirmed(long connectionHandle);

    void pushWriteComplete(
            String characteristicUuid,
            boolean success,
            String message
    );

    void pushNotifyComplete(
            String characteristicUuid,
            boolean success,
            String message
    );

    void pushNotification(
            String characteristicUuid,
            byte[] payload
    );

    /**
     * The private constructor allows only INSTANCE, which COMPANION refers to.
     */
    public final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}
    }
}
