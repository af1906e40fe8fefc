/*
 * equals and hashCode both throw a NullPointerException on every call, so instances cannot be
 * compared or used as hash keys.
 */
package unnamed;

public final class StubValue2 {

    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
