/*
 * Final class whose only members override Object's equals and hashCode.
 */
package unnamed;

public final class NullStub {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
