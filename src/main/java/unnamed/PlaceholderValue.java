/*
 * Final class whose equals and hashCode each end by throwing NullPointerException.
 */
package unnamed;

public final class PlaceholderValue {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
