/*
 * Returns true for any Integer other than zero. A non-Integer fails the cast, and a null argument
 * throws NullPointerException when it is unboxed.
 */
package unnamed;

import java.util.function.Predicate;

public final class NonNullPredicate implements Predicate {
    @Override
    public final boolean test(Object index) {
        return ((Integer) index).intValue() != 0;
    }
}
