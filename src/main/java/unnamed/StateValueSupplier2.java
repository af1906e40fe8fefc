/*
 * Exposes a state holder's value as a Supplier, reading the field again on every get.
 */
package unnamed;

import java.util.function.Supplier;

public final class StateValueSupplier2 implements Supplier<Object> {
    public final StateHolder source;

    public StateValueSupplier2(StateHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return this.source.value;
    }
}
