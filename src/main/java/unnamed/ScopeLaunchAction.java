package unnamed;

public final class ScopeLaunchAction implements zah {
    public final pgd scope;
    public final TaskCompletionCallback source;
    public final f4m state;

    public ScopeLaunchAction(pgd scope, TaskCompletionCallback source, f4m state) {
        this.scope = scope;
        this.source = source;
        this.state = state;
    }

    /**
     * Each call hands a new CollectVisualSelectionProgress task, built for source and state, to
     * scope.
     */
    @Override
    public final Object invoke() {
        ImageEditorScreenKt.CollectVisualSelectionProgress task =
                new ImageEditorScreenKt.CollectVisualSelectionProgress(source, state, null);
        ow3.c(scope, null, null, task, 3);
        return jvx.a;
    }
}
