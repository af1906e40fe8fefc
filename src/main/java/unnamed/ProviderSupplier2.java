/*
 * Each get call builds a new ProviderTable.Entry from the stored provider, ids and names with the
 * flag set to true; the arrays are passed by reference, not copied.
 */
package unnamed;

import java.util.function.Supplier;

public final class ProviderSupplier2 implements Supplier {
    public final CountSupplier6 provider;
    public final int[] ids;
    public final String[] names;

    public ProviderSupplier2(CountSupplier6 provider, int[] ids, String[] names) {
        this.provider = provider;
        this.ids = ids;
        this.names = names;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return new ProviderTable.Entry(this.provider, this.ids, this.names, true);
    }
}
