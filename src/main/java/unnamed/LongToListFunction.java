/*
 * Function that, for any Long key, returns a new empty ArrayList with initial capacity one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Function;

public final class LongToListFunction implements Function {
    @Override
    public final Object apply(Object p0) {
        Long key = (Long) p0;
        return new ArrayList(1);
    }
}
