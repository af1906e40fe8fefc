package unnamed;

import java.util.Collection;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ring.RingAutoReconnectLoop$run$3", f = "RingAutoReconnectLoop.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ConnectedDevicesCheck extends SuspendLambda implements PairCallback {

    public Object devices;

    public ConnectedDevicesCheck(int arity, SuspendContinuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final SuspendContinuation<Unit> create(final Object value,
            final SuspendContinuation<?> $completion) {
        // Each call makes a new instance holding the set, so runs never share captured state.
        final ConnectedDevicesCheck lambda = new ConnectedDevicesCheck(2, $completion);
        lambda.devices = value;
        return (SuspendContinuation<Unit>) (SuspendContinuation) lambda;
    }

    @Override
    public final Object invoke(final Object devicesArg, final Object continuation) {
        return ((ConnectedDevicesCheck) (Object) this.create((Set) devicesArg, (SuspendContinuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        Set devices;
        devices = (Set) this.devices;
        ResultChecks.throwOnFailure($result);
        // An empty set gives false. A null set throws when isEmpty is called.
        return !((Collection) devices).isEmpty();
    }
}
