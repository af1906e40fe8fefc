package unnamed;

public final class LaunchInScopeAction3 implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final SingleParamCallback block;

    public LaunchInScopeAction3(CoroutineScope3 coroutineScope3, SingleParamCallback selection) {
        this.scope = coroutineScope3;
        this.block = selection;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        // Each call wraps block in a new runner, so repeated calls start separate coroutines. It
        // returns without waiting for them.
        SuspendBlockRunner runner = new SuspendBlockRunner(this.block, null);
        CoroutineLauncher4.launch(this.scope, null, null, runner, 3);
        return UnitValue.UNIT;
    }
}
