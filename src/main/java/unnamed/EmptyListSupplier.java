/*
 * Shared singleton Supplier2 that returns what the global flag provider's current object reads.
 */
package unnamed;

import java.util.List;

public final class EmptyListSupplier implements Supplier2 {
    /**
     * Holds no state, so one instance serves every caller.
     */
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    @Override
    public final Object get() {
        List values = FlagDefaults.values;
        return FlagProviders.provider.get().read();
    }
}
