/*
 * A Predicate that is true for any non-null String. A non-String input fails the cast with
 * ClassCastException.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullStringPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return Objects.nonNull((String) obj);
    }
}
