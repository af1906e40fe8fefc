/*
 * Shared signature for no arguments, with no property map, a size of one and the text form of
 * empty parentheses.
 */
package unnamed;

import java.util.Map;
import java.util.function.Supplier;

public final class NoArgSignature extends Signature {
    public static final NoArgSignature INSTANCE = new NoArgSignature();

    @Override
    public final Map<String, Supplier<?>> getProperties() {
        return null;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final String toText() {
        return "()";
    }
}
