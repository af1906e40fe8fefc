/*
 * Value wrapper whose equality, hash and text all come from a WrappedValue. Shared empty instances
 * are created once at class load.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ValueWrapper2 {
    public static final CallbackList EMPTY_CALLBACKS;
    public static final ValueWrapper2 EMPTY;
    public final WrappedValue delegate;

    public ValueWrapper2(WrappedValue delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ValueWrapper2) {
            // Two wrappers are equal exactly when their delegates are equal; a non-wrapper or null
            // gives false.
            return ((ValueWrapper2) other).delegate.equals(this.delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The bitwise complement still keeps equal delegates' hashes equal, so the equals and
        // hashCode rule holds.
        return ~this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    static {
        CallbackList callbacks;
        callbacks = new CallbackList();
        EMPTY_CALLBACKS = callbacks;
        List list = Collections.EMPTY_LIST;
        WrappedValue emptyValue = new WrappedValue();
        // EMPTY wraps a fresh WrappedValue built with its no-argument constructor.
        EMPTY = new ValueWrapper2(emptyValue);
    }
}
