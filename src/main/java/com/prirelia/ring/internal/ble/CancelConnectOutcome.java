package com.prirelia.ring.internal.ble;

import unnamed.EnumEntriesFactory;
import unnamed.EnumList;

/**
 * Outcome of attempting to cancel an in-flight connect.
 */
public enum CancelConnectOutcome {
    /** No connect is in flight — a stale cancel, ignored. */
    NothingInFlight,

    /** A connect IS in flight, but it targets a DIFFERENT device — the stale cancel is ignored. */
    DeviceMismatch,

    /** The named device is the connect in flight, and it was cancelled. */
    Cancelled;

    /**
     * Entries follow declaration order, so reordering constants changes both the ordinals and the
     * getEntries order.
     */
    private static final EnumList $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumList<CancelConnectOutcome> getEntries() {
        return $ENTRIES;
    }
}
