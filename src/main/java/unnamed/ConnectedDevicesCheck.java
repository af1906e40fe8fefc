/*
 * A two-argument suspend lambda that reports whether a device set is non-empty. invoke builds a
 * fresh instance through create, which stores the set in devices, then runs that instance's
 * invokeSuspend with Unit. invokeSuspend rethrows a failed result and returns the boxed answer
 * without suspending.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingAutoReconnectLoop$run$3", f = "RingAutoReconnectLoop.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ConnectedDevicesCheck extends SuspendLambda implements PairCallback {

    public Object devices;

    public ConnectedDevicesCheck(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation<Unit> create(final Object value,
            final Continuation<?> $completion) {
        // Arity 2 matches the set and the continuation that invoke passes in.
        final ConnectedDevicesCheck lambda = new ConnectedDevicesCheck(2, $completion);
        lambda.devices = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(final Object devicesArg, final Object continuation) {
        return ((ConnectedDevicesCheck) (Object) this.create((Set) devicesArg, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        Set devices;
        devices = (Set) this.devices;
        ResultKt.throwOnFailure($result);
        // An empty set gives false; one or more elements give true.
        return !((Collection) devices).isEmpty();
    }
}
