/*
 * Ignores its String argument beyond the cast and returns a new, empty, mutable ArrayList on every
 * call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Function;

public final class EmptyListFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        return new ArrayList<>();
    }
}
