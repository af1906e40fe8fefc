package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    /**
     * Ignores all state and always returns the shared UnitValue.UNIT.
     */
    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
