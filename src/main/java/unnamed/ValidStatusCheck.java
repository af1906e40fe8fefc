/*
 * Protobuf enum verifier that accepts exactly 0, 1 and 2 and rejects every other number.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class ValidStatusCheck implements Internal.EnumVerifier {
    public static final ValidStatusCheck INSTANCE = new ValidStatusCheck();

    @Override
    public final boolean isInRange(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
