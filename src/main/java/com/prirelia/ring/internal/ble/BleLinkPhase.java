package com.prirelia.ring.internal.ble;

import unnamed.EnumEntriesFactory;
import unnamed.EnumList;

/** The admission phase of the BLE link. */
public enum BleLinkPhase {
    /**
     * DisconnectPolicy maps each of these phases to a disconnect callback's outcome.
     */
    Idle, Connecting, Disconnecting, Established;

    private static final EnumList $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumList<BleLinkPhase> getEntries() {
        return $ENTRIES;
    }
}
