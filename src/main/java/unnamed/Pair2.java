/*
 * Holds two values as a pair that is compared field by field, hashed by XOR and printed as
 * Pair{first second}.
 */
package unnamed;

import java.util.Objects;

public final class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F f, S s) {
        this.first = f;
        this.second = s;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) obj;
        // The other pair's first must be non-null or this throws; second may be null on either
        // side.
        return pair.first.equals(this.first) && Objects.equals(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        F f = this.first;
        S s = this.second;
        int i = 0;
        // A null first throws here.
        hashCode = f.hashCode();
        if (s != null) {
            i = s.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
