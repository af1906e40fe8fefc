/*
 * Both equals and hashCode throw NullPointerException on every call through throw null.
 */
package unnamed;

public final class PlaceholderValue2 {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
