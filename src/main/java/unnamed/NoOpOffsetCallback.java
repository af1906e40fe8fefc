/*
 * Callback that casts its argument to PointerOffset and otherwise does nothing, returning Unit.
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
