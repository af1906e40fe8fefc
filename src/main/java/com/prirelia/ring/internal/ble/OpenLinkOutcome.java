package com.prirelia.ring.internal.ble;

import unnamed.EnumEntriesFactory;
import unnamed.EnumList;

/** Outcome of installing a new link. */
public enum OpenLinkOutcome {
    // the new link was installed.
    Opened,

    // the new link was not installed.
    Rejected,

    // the new link replaced a previous link.
    Superseded;

    /**
     * Entries follow declaration order, so reordering constants changes both the ordinals and the
     * getEntries order.
     */
    private static final EnumList $ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumList<OpenLinkOutcome> getEntries() {
        return $ENTRIES;
    }
}
