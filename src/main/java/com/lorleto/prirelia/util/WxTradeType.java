/*
 * Enumerates two trade types, each carrying a fixed integer code (ORDER 1, CONTRACT 2), and
 * exposes the constants as an EnumList built once from values() when the class loads.
 */
package com.lorleto.prirelia.util;

import unnamed.EnumList;
import kotlin.enums.EnumEntriesKt;

public enum WxTradeType {
    ORDER(1),
    CONTRACT(2);

    WxTradeType(int value) {
        this.value = value;
    }

    private final int value;

    public final int getValue() {
        return value;
    }

    public final static EnumList<com.lorleto.prirelia.util.WxTradeType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumList<com.lorleto.prirelia.util.WxTradeType> $ENTRIES
            = EnumEntriesKt.enumEntries(values());
}
