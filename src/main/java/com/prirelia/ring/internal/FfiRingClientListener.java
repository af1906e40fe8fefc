package com.prirelia.ring.internal;

public interface FfiRingClientListener {
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Every client event arrives through this single method.
     */
    void onEvent(FfiRingClientEvent event);

    public final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}
    }
}
