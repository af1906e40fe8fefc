package unnamed;

public final class ThrottledLaunch implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final MutableValue progress;
    public final TwoParamCallback action;
    public final String key;

    public ThrottledLaunch(CoroutineScope3 coroutineScope, MutableValue mutableState, TwoParamCallback checkAction, String checkKey) {
        this.scope = coroutineScope;
        this.progress = mutableState;
        this.action = checkAction;
        this.key = checkKey;
    }

    /**
     * lastInvokeTime is static, so it is shared by all instances. It is updated even on ignored
     * calls, so a steady stream of taps less than 300 ms apart launches only for the first.
     */
    @Override
    public final Object invoke() {
        long now = System.currentTimeMillis();
        // Ignore invocations that follow the previous one within 300 ms.
        if (now - ClickThrottle.lastInvokeTime > 300L) {
            MutableValue progress = this.progress;
            // The progress state is set to true before the coroutine is launched.
            LoginActivityKt.setChecked(progress, true);
            LoginEmailCheckCoroutine c = new LoginEmailCheckCoroutine(action, key, progress, null);
            CoroutineLauncher.launch(this.scope, null, null, c, 3);
        }
        ClickThrottle.lastInvokeTime = now;
        return UnitValue.UNIT;
    }
}
