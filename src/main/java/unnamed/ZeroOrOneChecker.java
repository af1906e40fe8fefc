/*
 * Protobuf enum verifier that accepts only the numbers 0 and 1, so any other value, including a
 * negative one, is out of range.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class ZeroOrOneChecker implements Internal.EnumVerifier {
    public static final ZeroOrOneChecker INSTANCE = new ZeroOrOneChecker();
    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1;
    }
}
