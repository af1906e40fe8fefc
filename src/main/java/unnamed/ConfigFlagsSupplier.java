/*
 * Singleton Supplier2 that returns the flags of whatever provider FlagsHolder currently holds.
 */
package unnamed;

import java.util.List;

public final class ConfigFlagsSupplier implements Supplier2 {
    public static final ConfigFlagsSupplier INSTANCE = new ConfigFlagsSupplier();

    @Override // unnamed.Supplier2
    public final Object get() {
        List list = FlagsDefaults.VALUES;
        return FlagsHolder.provider.get().getFlags();
    }
}
