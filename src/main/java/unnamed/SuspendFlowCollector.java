/*
 * Adapts a suspending no-argument action to a receiver of emitted values: every emit runs the
 * action with the caller's continuation and ignores the value itself.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class SuspendFlowCollector<T> implements ResultReceiver11 {

    public final Function1<Continuation<? super Unit>, Object> action;

    public SuspendFlowCollector(Function1<? super Continuation<? super Unit>, ? extends Object> action) {
        this.action = (Function1<Continuation<? super Unit>, Object>) (Function1) action;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        ((Number) value).longValue();
        Object result = this.action.invoke($completion);
        // Passes the suspension marker through so the caller suspends as well; any other result is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
