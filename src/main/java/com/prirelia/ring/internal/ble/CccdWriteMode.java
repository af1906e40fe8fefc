package com.prirelia.ring.internal.ble;

import unnamed.EnumEntriesFactory;
import unnamed.EnumList;

/**
 * Returned by cccdWriteMode; Indicate wins when both properties are present.
 */
public enum CccdWriteMode {
    Disabled, Indicate, Notify;

    private static final EnumList $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumList<CccdWriteMode> getEntries() {
        return $ENTRIES;
    }
}
