/*
 * Stateless singleton supplier that reads config from the registered config source provider on
 * each call.
 */
package unnamed;

import java.util.List;

public final class ConfigSupplier implements Supplier2 {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();

    @Override
    public final Object resolveConfig() {
        List list = FlagDefaults.ALL;
        return ConfigSource.provider.get().readConfig();
    }
}
