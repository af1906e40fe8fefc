/*
 * A value factory that wraps each created value in a CachedValue, along with a flag that is true
 * when the value is null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CachedValueFactory<T> extends ValueFactory<T> {

    public CachedValueFactory(Function0 factory) {
        super(factory);
    }

    @Override
    public final CachedValue<T> create(T value) {
        return new CachedValue<>(this, value, (value == null), null, false);
    }
}
