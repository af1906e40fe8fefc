/*
 * Marker value whose instances are all equal, with hash 0 and the text Polite.
 */
package unnamed;

@ApiAnnotation
public final class PoliteMode {
    @Override
    public final boolean equals(Object obj) {
        // Equality looks only at the type, so any two PoliteMode objects compare equal, and null
        // does not.
        if (!(obj instanceof PoliteMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "Polite";
    }
}
