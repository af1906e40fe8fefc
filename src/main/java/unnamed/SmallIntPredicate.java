package unnamed;

import com.google.protobuf.Internal;

/**
 * Enum verifier that accepts only the values 0, 1, 2 and 3.
 */
public final class SmallIntPredicate implements Internal.EnumVerifier {

    public static final SmallIntPredicate INSTANCE = new SmallIntPredicate();

    @Override
    public final boolean isInRange(int i) {
        if (i == 0 || i == 1 || i == 2) {
            return true;
        }
        return i == 3;
    }
}
