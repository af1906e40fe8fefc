package unnamed;

public final class ResetThenRunAction implements ThunkCallback {
    public final ThunkCallback onComplete;
    public final SettingsRingIntroViewModel viewModel;

    public ResetThenRunAction(SettingsRingIntroViewModel viewModel, ThunkCallback onComplete) {
        this.viewModel = viewModel;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        SettingsRingIntroViewModel viewModel = this.viewModel;
        ThunkCallback onComplete = this.onComplete;
        viewModel.setLoading(false);
        viewModel.setShowing(false);
        onComplete.invoke();
        return UnitValue.UNIT;
    }
}
