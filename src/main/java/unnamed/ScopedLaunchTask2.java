package unnamed;

public final class ScopedLaunchTask2 implements ThunkCallback {
    public final BusyFlagHolder action;
    public final CoroutineScope3 scope;

    public ScopedLaunchTask2(CoroutineScope3 coroutineScope3, BusyFlagHolder busyFlagHolder) {
        this.scope = coroutineScope3;
        this.action = busyFlagHolder;
    }

    /**
     * Returns without waiting for the launched coroutine, which runs in scope.
     */
    @Override
    public final Object invoke() {
        CoroutineLauncher4.launch(this.scope, null, null, new PrivacyFlagFalseContinuation(this.action, null), 3);
        return UnitValue.UNIT;
    }
}
