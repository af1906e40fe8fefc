package unnamed;

public final class LaunchAction8 implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final TopicCreateStepState state;

    public LaunchAction8(CoroutineScope3 scope, TopicCreateStepState state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        CoroutineScope3 c = this.scope;
        TopicCreateStepActionSheetEmitSecond h = new TopicCreateStepActionSheetEmitSecond(this.state, null);
        CoroutineLauncher4.launch(c, null, null, h, 3);
        return UnitValue.UNIT;
    }
}
