/*
 * Any call to equals or hashCode throws a NullPointerException.
 */
package unnamed;

public final class OpaqueToken {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
