/*
 * A TypeMatcher that accepts any MarkerElement; all instances act as one value, since clone makes
 * a fresh one, equals holds for any other ArbitraryMarker and the hash is the constant 3.
 */
package unnamed;

public final class ArbitraryMarker extends TypeMatcher {
    @Override
    public final Object clone() {
        return new ArbitraryMarker();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ArbitraryMarker) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 3;
    }

    @Override
    public final boolean matches(Object obj) {
        if (obj instanceof MarkerElement) {
            return true;
        }
        return false;
    }
}
