package com.prirelia.ring.internal.ble;

import com.prirelia.ring.internal.FfiException;

import unnamed.IndexedStrings;

/**
 * Maps an Android scan-start failure code to an FFI exception. `SCAN_FAILED_SCANNING_TOO_FREQUENTLY`
 * gets its own message; any other code is reported as a generic scan failure.
 */
public final class ScanFailure {
    /**
     * Same value as ScanCallback.SCAN_FAILED_SCANNING_TOO_FREQUENTLY; other codes are not
     * special-cased.
     */
    public static final int SCANNING_TOO_FREQUENTLY = 6;

    private ScanFailure() {}

    public FfiException.Other tooFrequently() {
        return new FfiException.Other("SCAN_FAILED_SCANNING_TOO_FREQUENTLY");
    }

    public FfiException.Other toException(int errorCode) {
        if (errorCode == SCANNING_TOO_FREQUENTLY) return tooFrequently();
        // Any other code, including unknown ones, keeps its number in the message after the
        // prefix.
        return new FfiException.Other(IndexedStrings.withPrefix(errorCode, "scan failed: "));
    }

    public static final ScanFailure INSTANCE = new ScanFailure();
}
