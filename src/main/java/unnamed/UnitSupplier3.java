/*
 * No-argument function that does nothing and always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class UnitSupplier3 implements NoArgFunction {
    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
