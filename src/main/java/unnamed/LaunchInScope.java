package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each call launches a fresh ring-connect effect in the scope. Repeated calls start separate
 * coroutines.
 */
public final class LaunchInScope implements ThunkCallback {
    public final CoroutineScope scope;
    public final SingleParamCallback onDismiss;

    public LaunchInScope(CoroutineScope scope, SingleParamCallback onDismiss) {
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
