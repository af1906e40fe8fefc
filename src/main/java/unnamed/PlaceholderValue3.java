package unnamed;

// Equality and hashing are not supported and always throw.
public final class PlaceholderValue3 {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
