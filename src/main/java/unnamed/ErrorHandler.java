/*
 * Function1 that unlocks its SuspendLock with a null owner each time it is invoked. The Throwable
 * argument is cast but has no effect on the unlock.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {
    public final SuspendLock mutex;

    public ErrorHandler(SuspendLock mutex, SuspendLock.Token token) {
        this.mutex = mutex;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object p0) {
        Throwable cause = (Throwable) p0;
        this.mutex.unlock(null);
        return Unit.INSTANCE;
    }
}
