/*
 * Predicate that keeps non-null URLs; a non-URL argument throws ClassCastException.
 */
package unnamed;

import java.net.URL;
import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullUrlFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return Objects.nonNull((URL) obj);
    }
}
