package unnamed;

public final class ActionLauncher3 implements Function2 {
    public final RecordingListViewModel viewModel;
    public final ThunkCallback callback;

    public ActionLauncher3(RecordingListViewModel recordingListViewModel, ThunkCallback thunkCallback, int i) {
        this.viewModel = recordingListViewModel;
        this.callback = thunkCallback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        MemorySettingsKt.MemorySettingsScreen(this.viewModel, this.callback, (Composer) composer, Bits.updateChangedFlags(1));
        return UnitValue.UNIT;
    }
}
