package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendFlowCollector<T> implements ResultReceiver11 {

    public final SingleParamCallback<Continuation<? super Unit>, Object> action;

    public SuspendFlowCollector(SingleParamCallback<? super Continuation<? super Unit>, ? extends Object> action) {
        this.action = (SingleParamCallback<Continuation<? super Unit>, Object>) (SingleParamCallback) action;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        ((Number) value).longValue();
        Object result = this.action.invoke($completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
