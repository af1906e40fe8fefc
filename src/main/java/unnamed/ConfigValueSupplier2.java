/*
 * A shared supplier whose get returns whatever the provider currently held in ConfigHolder
 * resolves to at the time of the call.
 */
package unnamed;

import java.util.List;

public final class ConfigValueSupplier2 implements Supplier2 {
    public static final ConfigValueSupplier2 INSTANCE = new ConfigValueSupplier2();

    @Override
    public final Object get() {
        List defaults = ConfigDefaults.DEFAULTS;
        return ConfigHolder.provider.get().resolve();
    }
}
