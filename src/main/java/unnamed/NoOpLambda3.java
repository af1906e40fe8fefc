/*
 * One-argument callback that casts its argument to PointerPosition and otherwise does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpLambda3 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PointerPosition position = (PointerPosition) obj;
        return Unit.INSTANCE;
    }
}
