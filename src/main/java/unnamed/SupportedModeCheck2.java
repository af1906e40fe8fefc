/*
 * Protobuf enum verifier that accepts only the numeric values 0 and 2 and reports every other
 * number as out of range.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class SupportedModeCheck2 implements Internal.EnumVerifier {
    public static final SupportedModeCheck2 INSTANCE = new SupportedModeCheck2();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 2;
    }
}
