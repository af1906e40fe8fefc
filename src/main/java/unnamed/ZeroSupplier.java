/*
 * Supplier that ignores its ZeroSourceSpec and returns a boxed Integer 0 from every get.
 */
package unnamed;

import java.util.function.Supplier;

public final class ZeroSupplier implements Supplier {
    public ZeroSupplier(ZeroSourceSpec zeroSourceSpec) {
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return 0;
    }
}
