package unnamed;

public final class LaunchScopeAction2 implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final NoteViewModel2 target;

    public LaunchScopeAction2(CoroutineScope3 coroutineScope3, NoteViewModel2 noteViewModel2) {
        this.scope = coroutineScope3;
        this.target = noteViewModel2;
    }

    @Override
    public final Object invoke() {
        RefreshSuspend refreshSuspend = new RefreshSuspend(null, this.target);
        // Mask 3 keeps the default context and start, and Unit is returned once the launch call
        // returns.
        CoroutineLauncher4.launch$default(this.scope, null, null, refreshSuspend, 3);
        return UnitValue.UNIT;
    }
}
