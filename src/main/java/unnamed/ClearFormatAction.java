/*
 * Calls ItemUpdater.update with 0 on the received ItemEvent and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearFormatAction implements Function1 {
    @Override
    public Object invoke(Object p0) {
        ItemEvent it = (ItemEvent) p0;
        // A null argument throws NullPointerException here, before update runs.
        it.getClass();
        ItemUpdater.update(it, 0);
        return Unit.INSTANCE;
    }
}
