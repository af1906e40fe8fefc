/*
 * A zero-argument callback that does nothing and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier4 implements Function0 {
    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
