package unnamed;

/**
 * Each call launches a fresh ring-connect effect in the scope. Repeated calls start separate
 * coroutines.
 */
public final class LaunchInScope implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final SingleParamCallback onDismiss;

    public LaunchInScope(CoroutineScope3 scope, SingleParamCallback onDismiss) {
        this.scope = scope;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        RingConnectEffectContinuation effect = new RingConnectEffectContinuation(this.onDismiss, null);
        CoroutineLauncher4.launch(this.scope, null, null, effect, 3);
        return UnitValue.UNIT;
    }
}
