/*
 * Supplier that returns -1, boxed as an Integer, on every call.
 */
package unnamed;

import java.util.function.Supplier;
import java.util.regex.Pattern;

public final class MinusOneSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        Pattern pattern = TextPatterns.DEFAULT_PATTERN;
        return -1;
    }
}
