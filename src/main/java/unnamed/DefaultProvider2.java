/*
 * Stateless singleton Supplier2 whose provide() reads and returns the current value from the
 * supplier held in ProviderHolder.SUPPLIER.
 */
package unnamed;

import java.util.List;

public final class DefaultProvider2 implements Supplier2 {

    public static final DefaultProvider2 INSTANCE = new DefaultProvider2();

    @Override
    public final Object provide() {
        List list = ProviderDefaults.LIST;
        return ProviderHolder.SUPPLIER.get().read();
    }
}
