package unnamed;

public final class SuspendFlowCollector<T> implements ResultReceiver11 {

    public final SingleParamCallback<Continuation4<? super UnitValue>, Object> action;

    public SuspendFlowCollector(SingleParamCallback<? super Continuation4<? super UnitValue>, ? extends Object> action) {
        this.action = (SingleParamCallback<Continuation4<? super UnitValue>, Object>) (SingleParamCallback) action;
    }

    @Override
    public final Object emit(Object value, Continuation4 $completion) {
        ((Number) value).longValue();
        Object result = this.action.invoke($completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.UNIT;
    }
}
