/*
 * Every accessor returns the held value, and orElse ignores its fallback. Equality requires the
 * other object to be a PresentOptional that holds an equal value.
 */
package unnamed;

/**
 * A present instance of {@link OptionalBase}.
 */
public final class PresentOptional<T> extends OptionalBase<T> {

    public final T value;

    public PresentOptional(T value) {
        this.value = value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final T get() {
        return this.value;
    }

    @Override
    public final Object orElse(ValueSupplier fallback) {
        return this.value;
    }

    @Override
    public final T require() {
        return this.value;
    }

    @Override
    public final boolean equals(Object that) {
        if (that instanceof PresentOptional) {
            @SuppressWarnings("unchecked") PresentOptional<T> other = (PresentOptional<T>) that;
            // The held value must be non-null, because both equals and hashCode call methods on
            // it.
            return this.value.equals(other.value);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Adds a fixed constant to the value's hash, so the result usually differs from the hash
        // of the bare value.
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return "Optional.of(" + this.value + ")";
    }

}
