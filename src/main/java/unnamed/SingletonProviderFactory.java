/*
 * Shared BoxScope implementation whose create call builds a new ProviderImpl over
 * ResourceRegistry.Default each time.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;

public final class SingletonProviderFactory implements BoxScope {
    public static final SingletonProviderFactory instance = new SingletonProviderFactory();

    @Override
    public final Modifier2 create() {
        return new ProviderImpl(ResourceRegistry.Default.INSTANCE);
    }
}
