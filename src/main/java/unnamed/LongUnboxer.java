/*
 * Returns its argument unchanged as a Long; unboxing throws NullPointerException on null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LongUnboxer implements Function1 {
    @Override
    public final Object invoke(Object result) {
        Long value = (Long) result;
        value.longValue();
        return value;
    }
}
