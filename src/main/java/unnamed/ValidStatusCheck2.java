/*
 * A shared protobuf enum verifier that accepts only the numbers 0, 1 and 2 and rejects every other
 * value, negatives included.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class ValidStatusCheck2 implements Internal.EnumVerifier {
    public static final ValidStatusCheck2 INSTANCE = new ValidStatusCheck2();

    @Override // unnamed.IntPredicate
    public final boolean isInRange(int i) {
        if (i == 0 || i == 1 || i == 2) {
            return true;
        }
        return false;
    }
}
