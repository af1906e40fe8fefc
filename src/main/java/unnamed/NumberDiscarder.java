/*
 * Singleton function that unboxes its Number argument, failing on null, and always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NumberDiscarder implements Function1 {
    public static final NumberDiscarder INSTANCE = new NumberDiscarder();

    @Override
    public final Object invoke(Object number) {
        ((Number) number).intValue();
        return null;
    }
}
