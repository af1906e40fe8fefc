package unnamed;

public final class LaunchCoroutineAction2 implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final boolean refresh;
    public final ThunkCallback onComplete;
    public final boolean animated;
    public final NoteEditor state;
    public final pbh block;

    public LaunchCoroutineAction2(CoroutineScope3 scope, boolean refresh, ThunkCallback onComplete, boolean animated, NoteEditor state, pbh block) {
        this.scope = scope;
        this.refresh = refresh;
        this.onComplete = onComplete;
        this.animated = animated;
        this.state = state;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher4.launch(this.scope, null, null, new TemplateEditorSyncEffect(this.refresh, this.onComplete, this.animated, this.state, this.block, null), 3);
        return UnitValue.UNIT;
    }
}
