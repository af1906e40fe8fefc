/*
 * No-op zero-argument callback that does nothing and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction2 implements Function0 {
    public UnitAction2() {
        super();
    }

    @Override
    public final Object invoke() {

        return Unit.INSTANCE;
    }
}
