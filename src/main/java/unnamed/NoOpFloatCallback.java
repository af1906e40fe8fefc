/*
 * Float callback that unboxes its argument, ignores the value and returns Unit; a null or
 * non-Float argument throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpFloatCallback implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ((Float) obj).floatValue();
        return Unit.INSTANCE;
    }
}
