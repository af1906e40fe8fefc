/*
 * Three-argument callback that takes a cause, a value and a coroutine context and ignores all
 * three. It resets its owner by nulling the field handled by c5m.h, then calls d(null) on the
 * owner.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class SignalCleaner implements Function3 {
    public final c5m owner;

    public SignalCleaner(c5m mutex, c5m.a continuation) {
        this.owner = mutex;
    }

    @Override
    public final Object invoke(Object causeArg, Object valueArg, Object contextArg) {
        Throwable cause = (Throwable)causeArg;
        Unit value = (Unit)valueArg;
        CoroutineContext context = (CoroutineContext)contextArg;
        AtomicReferenceFieldUpdater updater = c5m.h;
        c5m mutex = this.owner;
        // The field is cleared before d runs, so d already sees it as null.
        updater.set(mutex, null);
        mutex.d(null);
        return Unit.INSTANCE;
    }
}
