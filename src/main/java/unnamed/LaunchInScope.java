package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each call launches a fresh ring-connect effect in the scope. Repeated calls start separate
 * coroutines.
 */
public final class LaunchInScope implements Function0 {
    public final CoroutineScope scope;
    public final Function1 onDismiss;

    public LaunchInScope(CoroutineScope scope, Function1 onDismiss) {
        this.scope = scope;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        RingConnectEffectContinuation effect = new RingConnectEffectContinuation(this.onDismiss, null);
        CoroutineLauncher4.launch(this.scope, null, null, effect, 3);
        return Unit.INSTANCE;
    }
}
