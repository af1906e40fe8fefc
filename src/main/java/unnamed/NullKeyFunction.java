/*
 * Shared function that unboxes its numeric argument and returns null for any index.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullKeyFunction implements Function1 {
    public static final NullKeyFunction INSTANCE = new NullKeyFunction();

    public final Object invoke(Object object) {
        ((Number)object).intValue();
        return null;
    }
}
