package unnamed;

@CoroutineDebugInfo(c = "com.lorleto.prirelia.common.card.CardBindingOperationsKt", f = "CardBindingOperations.kt", l = {176, 181, 186}, m = "supplementCardBattery", v = 1)
public final class SupplementCardBatteryContinuation extends Continuation2 {
    public ThunkCallback firstState;
    public ThunkCallback secondState;
    public SingleParamCallback callback;
    public Function2 combiner;
    public int index;
    public Object result;
    public int label;

    public SupplementCardBatteryContinuation(Continuation3 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        this.result = arg;
        this.label |= Integer.MIN_VALUE;
        return BindingOps.retryThreeTimes(null, null, null, null, this);
    }
}
