/*
 * Singleton Supplier2 whose supply returns the isReady result of the StateFlags value held by
 * ConfigHolder's delegate, boxed as an Object.
 */
package unnamed;

import java.util.List;

public final class DefaultConfigProvider implements Supplier2 {
    public static final DefaultConfigProvider INSTANCE = new DefaultConfigProvider();

    @Override
    public final Object supply() {
        List defaults = ConfigDefaults.keys;
        return ((StateFlags) ConfigHolder.INSTANCE.delegate.value).isReady();
    }
}
