package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Always returns Unit.INSTANCE with no side effects, so it works as a no-op Function0.
 */
public final class UnitSupplier2 implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
