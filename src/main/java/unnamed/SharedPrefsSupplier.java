/*
 * Singleton supplier that returns the current value from ConfigFlags.SUPPLIER on every get call.
 */
package unnamed;

import java.util.List;

public final class SharedPrefsSupplier implements Supplier2 {
    public static final SharedPrefsSupplier INSTANCE = new SharedPrefsSupplier();

    @Override
    public final Object get() {
        List defaults = DefaultFlagList.VALUES;
        return ConfigFlags.SUPPLIER.get().currentValue();
    }
}
