/*
 * No-argument function that always returns the shared EmptyState.INSTANCE singleton.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class EmptyStateSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return EmptyState.INSTANCE;
    }
}
