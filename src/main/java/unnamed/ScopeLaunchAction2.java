package unnamed;

public final class ScopeLaunchAction2 implements ThunkCallback {

    public final CoroutineScope3 scope;
    public final TopicSelectionState viewModel;

    public ScopeLaunchAction2(CoroutineScope3 scope, TopicSelectionState viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        EmitCurrentValueEffect effect = new EmitCurrentValueEffect(this.viewModel, null);
        CoroutineLauncher4.launch(this.scope, null, null, effect, 3);
        return UnitValue.UNIT;
    }
}
