/*
 * No-argument function that does nothing and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitThunk implements Function0 {
    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
