/*
 * Returns whatever the current FlagSource supplier reads, fetching it again on every call instead
 * of caching it.
 */
package unnamed;

import java.util.List;

public final class LazySettingsProvider implements Supplier2 {
    public static final LazySettingsProvider INSTANCE = new LazySettingsProvider();

    @Override
    public final Object provideSettings() {
        List list = FlagRegistry.FLAGS;
        return FlagSource.SUPPLIER.get().readValue();
    }
}
