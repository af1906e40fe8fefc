/*
 * Takes a Float, unboxes it without using the value, and returns Unit; null or non-Float input
 * throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatIgnoringCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Float) obj).floatValue();
        return Unit.INSTANCE;
    }
}
