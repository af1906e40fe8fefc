/*
 * A value type whose equals and hashCode throw NullPointerException on every call.
 */
package unnamed;

public final class StubValue {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
