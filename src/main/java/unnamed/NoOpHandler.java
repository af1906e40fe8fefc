/*
 * Accepts an Offset2 argument, does nothing with it, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpHandler implements Function1 {
    @Override
    public final Object invoke(Object object) {
        Offset2 offset = (Offset2)object;
        return Unit.INSTANCE;
    }
}
