/*
 * Protobuf enum verifier that accepts only the value 0, shared through the single INSTANCE.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class ZeroCheckPredicate implements Internal.EnumVerifier {
    public static final ZeroCheckPredicate INSTANCE = new ZeroCheckPredicate();

    @Override
    public final boolean isInRange(int i) {
        return i == 0;
    }
}
