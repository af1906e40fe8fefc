/*
 * Both equals and hashCode throw, so instances cannot sit in hashed collections.
 */
package unnamed;

public final class UnsupportedKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
