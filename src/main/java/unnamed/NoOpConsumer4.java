/*
 * Casts its argument to Offset2 and returns Unit; a null argument passes the cast, while any other
 * type throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpConsumer4 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Only checks the argument's type.
        Offset2 value = (Offset2) obj;
        return Unit.INSTANCE;
    }
}
