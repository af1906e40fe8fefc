/*
 * Overrides both equals and hashCode of Object and holds no fields.
 */
package unnamed;

public final class NonComparable {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
