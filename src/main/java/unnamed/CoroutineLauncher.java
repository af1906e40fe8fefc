package unnamed;

public final class CoroutineLauncher implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final IntroduceController action;

    public CoroutineLauncher(CoroutineScope3 coroutineScope, IntroduceController controller) {
        this.scope = coroutineScope;
        this.action = controller;
    }

    @Override
    public final Object invoke() {
        IntroduceController controller = this.action;
        IntroduceAnimationDelayCoroutine introduceAnimationDelayCoroutine = new IntroduceAnimationDelayCoroutine(controller, null);
        BuildersKt.launch(this.scope, null, null, introduceAnimationDelayCoroutine, 3);
        return UnitValue.UNIT;
    }
}
