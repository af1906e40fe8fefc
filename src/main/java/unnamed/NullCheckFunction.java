/*
 * Predicate returning Boolean true only for a null argument; a non-null argument must be a
 * FloatRect or the cast throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullCheckFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return (FloatRect) obj == null;
    }
}
