package unnamed;

/**
 * Throws a NullPointerException from both equals and hashCode instead of comparing or hashing.
 */
public final class ThrowingEquality {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
