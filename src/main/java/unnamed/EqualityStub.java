/*
 * Class with no fields that overrides both equals and hashCode.
 */
package unnamed;

public final class EqualityStub {
    @Override
    public final boolean equals(Object stub) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
