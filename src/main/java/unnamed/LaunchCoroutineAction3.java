package unnamed;

public final class LaunchCoroutineAction3 implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final TriFunction block;
    public final TagInfo callback;

    public LaunchCoroutineAction3(CoroutineScope3 coroutineScope, TriFunction block, TagInfo tagInfo) {
        this.scope = coroutineScope;
        this.block = block;
        this.callback = tagInfo;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher4.launch(scope, null, null, new ComposeTagPages.SetTagEnabledJob(block, callback, null), 3);
        return UnitValue.UNIT;
    }
}
