package unnamed;

@SuspendDebugInfo(c = "androidx.datastore.core.MultiProcessCoordinator$getVersion$$inlined$withLazyCounter$1", f = "MultiProcessCoordinator.android.kt", l = {}, m = "invokeSuspend")
public final class VersionCounterContinuation extends SuspendLambda2 implements pbh {
    public final ProcessCoordinator owner;

    public VersionCounterContinuation(ProcessCoordinator processCoordinator, Continuation4 continuation4) {
        super(2, continuation4);
        this.owner = processCoordinator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always runs a fresh continuation with UNIT as the resume value.
        return ((VersionCounterContinuation) create((CoroutineScope3) obj, (Continuation4) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Continuation4<UnitValue> create(Object obj, Continuation4<?> continuation4) {
        // Each call returns a new instance bound to the same owner.
        return (Continuation4<UnitValue>) (Continuation4) new VersionCounterContinuation(owner, continuation4);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x2r.b(obj);
        CounterHandle value = (CounterHandle) owner.i.getValue();
        // Reads the counter again on every run. Nothing here caches it.
        int counterValue = CounterHandle.b.nativeGetCounterValue(value.a);
        // Each result is a distinct boxed object, so compare results with equals.
        return new Integer(counterValue);
    }
}
