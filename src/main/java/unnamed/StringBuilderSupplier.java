/*
 * Supplies a new, empty StringBuilder on every call, so no instance is shared.
 */
package unnamed;

import java.util.function.Supplier;

public final class StringBuilderSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return new StringBuilder();
    }
}
