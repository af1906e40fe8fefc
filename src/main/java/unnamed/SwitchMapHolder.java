/*
 * Holds a static int table indexed by GeneratedMessageLite.MethodToInvoke ordinal, filled once at
 * class initialization. Ordinals 0 through 6 receive 6, 7, 3, 1, 2, 4 and 5; any further slots
 * stay 0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SwitchMapHolder
{
    // Maps enum ordinals to switch case indices.
    public static final int[] ordinalToIndex;
    
    static {
        // Sized from the enum's constant count, so the writes below need at least seven constants.
        // Each write sits in its own try, so a NoSuchFieldError skips only that entry.
        ordinalToIndex = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        try {
            SwitchMapHolder.ordinalToIndex[3] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            SwitchMapHolder.ordinalToIndex[4] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError2) {}
        try {
            SwitchMapHolder.ordinalToIndex[2] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError3) {}
        try {
            SwitchMapHolder.ordinalToIndex[5] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError4) {}
        try {
            SwitchMapHolder.ordinalToIndex[6] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError5) {}
        try {
            SwitchMapHolder.ordinalToIndex[0] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError6) {}
        try {
            SwitchMapHolder.ordinalToIndex[1] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError7) {}
    }
}
