package com.prirelia.ring.internal;

public interface FfiScanListener {
    Companion COMPANION = Companion.INSTANCE;

    void onDevice(FfiScanDevice device);

    /**
     * requestId lets a failure be matched to the scan that produced it.
     */
    void onScanFailed(long requestId, String reason);

    public final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}
    }
}
