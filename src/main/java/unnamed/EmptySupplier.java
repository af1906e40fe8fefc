package unnamed;

import java.util.function.Supplier;

/**
 * Always returns null, although reading TextHolder.text can still trigger that class's static
 * initialization.
 */
public final class EmptySupplier implements Supplier<Object> {
    @Override
    public final Object get() {
        // Only reads the field; the supplier itself yields nothing.
        String str = TextHolder.text;
        return null;
    }
}
