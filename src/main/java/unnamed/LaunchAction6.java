package unnamed;

public final class LaunchAction6 implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final NoteViewModel2 viewModel;

    public LaunchAction6(final CoroutineScope3 scope, final NoteViewModel2 viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher4.launch(this.scope, null, null, (new UpdateDescEffect(null, this.viewModel)), 3);
        return UnitValue.UNIT;
    }
}
