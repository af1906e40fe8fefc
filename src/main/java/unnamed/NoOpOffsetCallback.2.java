/*
 * Function1 that casts its argument to PointerOffset, ignores it and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpOffsetCallback implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PointerOffset offset = (PointerOffset) obj;
        return Unit.INSTANCE;
    }
}
