/*
 * Flow singleton whose collect returns Unit at once without calling the collector, so collecting
 * it emits nothing and completes immediately.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class NoOpCollector implements Flow {
    public static final NoOpCollector INSTANCE;

    @Override
    public Object collect(owg<?> collector, Continuation<? super Unit> completion) {
        return Unit.INSTANCE;
    }

    static {
        NoOpCollector instance = new NoOpCollector();
        INSTANCE = instance;
    }
}
