/*
 * Suspend lambda that reads the current value of a native counter reached through a
 * ProcessCoordinator and returns it as an Integer.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuspendDebugInfo(c = "androidx.datastore.core.MultiProcessCoordinator$getVersion$$inlined$withLazyCounter$1", f = "MultiProcessCoordinator.android.kt", l = {}, m = "invokeSuspend")
public final class VersionCounterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProcessCoordinator owner;

    public VersionCounterContinuation(ProcessCoordinator processCoordinator, Continuation continuation4) {
        super(2, continuation4);
        this.owner = processCoordinator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it at once with Unit as the
        // input.
        return ((VersionCounterContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation4) {
        // Only the owner is carried over; the scope argument is not stored.
        return (Continuation<Unit>) (Continuation) new VersionCounterContinuation(owner, continuation4);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine is resumed with a failure, the failure is rethrown here before the
        // counter is read.
        ResultKt.throwOnFailure(obj);
        CounterHandle value = (CounterHandle) owner.i.getValue();
        int counterValue = CounterHandle.b.nativeGetCounterValue(value.a);
        return new Integer(counterValue);
    }
}
