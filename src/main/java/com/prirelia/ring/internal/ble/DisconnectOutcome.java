package com.prirelia.ring.internal.ble;

import unnamed.EnumEntriesFactory;
import unnamed.EnumList;

/**
 * What a disconnect callback reports, decided by the link phase at the moment the callback fires.
 */
public enum DisconnectOutcome {
    /** Established link dropped — report a disconnect. */
    ReportDisconnected,

    /** A connect-phase failure — report a failed connect. */
    ReportConnectFailed,

    /** Already disconnecting, or nothing in flight — no event. */
    Silent;

    /**
     * Entries follow declaration order, so reordering constants changes both the ordinals and the
     * getEntries order.
     */
    private static final EnumList $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumList<DisconnectOutcome> getEntries() {
        return $ENTRIES;
    }
}
