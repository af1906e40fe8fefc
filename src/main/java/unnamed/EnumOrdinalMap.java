/*
 * Lookup table from a MethodToInvoke ordinal to a case number from 1 to 7, e.g. ordinal 3 maps to
 * 1 and ordinal 0 maps to 6; ordinals not set stay 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class EnumOrdinalMap {

    public static final int[] ORDINAL_MAP;

    static {
        // The table is sized from the enum's value count. Each store sits in its own try, so a
        // NoSuchFieldError skips only that entry.
        ORDINAL_MAP = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        try {
            ORDINAL_MAP[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ORDINAL_MAP[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ORDINAL_MAP[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ORDINAL_MAP[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ORDINAL_MAP[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ORDINAL_MAP[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            ORDINAL_MAP[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
