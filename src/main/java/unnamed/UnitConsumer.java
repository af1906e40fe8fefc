/*
 * A one-argument callback that ignores its argument, null included, and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitConsumer implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
