/*
 * Enum verifier that accepts exactly the values 0 through 3; any other number, negatives included,
 * is out of range.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class ValidStateChecker implements Internal.EnumVerifier {
    public static final ValidStateChecker INSTANCE = new ValidStateChecker();

    @Override // unnamed.IntPredicate
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
