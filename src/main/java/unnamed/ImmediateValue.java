/*
 * Wraps an already known value as a Lazy that reports itself initialized from the start and
 * returns that value unchanged.
 */
package unnamed;

import java.io.Serializable;

public final class ImmediateValue<T> implements Lazy<T>, Serializable {

    public final T value;

    public ImmediateValue(T t) {
        this.value = t;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final T getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        // A null value prints as the string null.
        return String.valueOf(this.value);
    }
}
