package com.prirelia.ring.internal.ble;

/**
 * The operations the BLE link logic drives on its host: GATT connect/disconnect/close, the disconnect
 * watchdog, delayed discovery and the link events it emits.
 */
public interface BleLinkHost<Gatt, Device> {
    /**
     * Unlike emitDisconnectedOnLink, this event carries no link id.
     */
    void emitDisconnected(String reason);

    void cancelDelayedDiscovery();

    void resetLinkResources(String reason);

    void emitDisconnectConfirmed_VKZWuLQ(long linkId);

    /**
     * retryable travels with the failure, so the receiver can decide whether to reconnect.
     */
    void emitConnectFailed_E0BElUM(long linkId, String reason, boolean retryable);

    void emitDisconnectedOnLink_4PLdz1A(long linkId, String reason);

    Gatt connectGatt(Device device, int transport);

    void armDisconnectWatchdog(int gattClientIf);

    void cancelDisconnectWatchdog();

    void closeGatt(Gatt gatt);

    void disconnectGatt(Gatt gatt);

}
