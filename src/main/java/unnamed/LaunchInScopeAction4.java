package unnamed;

public final class LaunchInScopeAction4 implements SingleParamCallback {
    public final CoroutineScope3 scope;

    public final PagerViewModel action;

    public LaunchInScopeAction4(CoroutineScope3 coroutineScope, PagerViewModel pointerInputEventHandler) {
        this.scope = coroutineScope;
        this.action = pointerInputEventHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        GestureInput input = (GestureInput) obj;
        PagerScrollJob job = new PagerScrollJob(this.action, null);
        CoroutineLauncher4.launch(this.scope, null, null, job, 3);
        return UnitValue.UNIT;
    }
}
