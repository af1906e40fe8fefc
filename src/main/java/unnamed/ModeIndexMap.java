/*
 * Lookup table from GeneratedMessageLite.MethodToInvoke ordinals to case numbers 1 to 7. It is
 * sized to that enum's constant count and filled once when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ModeIndexMap {
    /**
     * ordinal() -> int
     */
    public static final int[] ordinalMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each entry is set in its own try block, so a failure skips only that entry; ordinals
        // that are never assigned stay 0, which matches no case number.
        try {
            ModeIndexMap.ordinalMap[3] = 1;
        }
        catch (NoSuchFieldError ex) {}
        try {
            ModeIndexMap.ordinalMap[4] = 2;
        }
        catch (NoSuchFieldError ex2) {}
        try {
            ModeIndexMap.ordinalMap[2] = 3;
        }
        catch (NoSuchFieldError ex3) {}
        try {
            ModeIndexMap.ordinalMap[5] = 4;
        }
        catch (NoSuchFieldError ex4) {}
        try {
            ModeIndexMap.ordinalMap[6] = 5;
        }
        catch (NoSuchFieldError ex5) {}
        try {
            ModeIndexMap.ordinalMap[0] = 6;
        }
        catch (NoSuchFieldError ex6) {}
        try {
            ModeIndexMap.ordinalMap[1] = 7;
        }
        catch (NoSuchFieldError ex7) {}
    }
}
