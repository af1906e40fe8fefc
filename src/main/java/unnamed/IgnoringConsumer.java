/*
 * Accepts one argument of any kind, ignores it, and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoringConsumer implements Function1 {
    @Override
    public final Object invoke(Object old) {
        return Unit.INSTANCE;
    }
}
