package com.prirelia.ring.internal;

import java.util.List;

import unnamed.UnsignedInt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Scan results reach the FfiScanListener; the continuation delivers only UnitValue.
 */
public interface FfiRingScannerInterface {
    Companion COMPANION = Companion.INSTANCE;

    Object scan(FfiScanListener listener, Continuation<? super Unit> continuation);

    /**
     * Takes the same listener as scan, plus a list of customer ids.
     */
    Object scanWithCustomerIds(FfiScanListener listener, List<UnsignedInt> customerIds, Continuation<? super Unit> continuation);

    Object stopScan(Continuation<? super Unit> continuation);

    public final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}
    }
}
