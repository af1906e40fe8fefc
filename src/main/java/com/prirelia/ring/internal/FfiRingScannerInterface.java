package com.prirelia.ring.internal;

import java.util.List;

import unnamed.UnsignedInt;
import unnamed.UnitValue;
import unnamed.Continuation4;

/**
 * Scan results reach the FfiScanListener; the continuation delivers only UnitValue.
 */
public interface FfiRingScannerInterface {
    Companion COMPANION = Companion.INSTANCE;

    Object scan(FfiScanListener listener, Continuation4<? super UnitValue> continuation);

    /**
     * Takes the same listener as scan, plus a list of customer ids.
     */
    Object scanWithCustomerIds(FfiScanListener listener, List<UnsignedInt> customerIds, Continuation4<? super UnitValue> continuation);

    Object stopScan(Continuation4<? super UnitValue> continuation);

    public final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}
    }
}
