package unnamed;

public final class LaunchRecordingAction implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final ClockSync recorder;

    public LaunchRecordingAction(CoroutineScope3 coroutineScope3, ClockSync clockSync) {
        this.scope = coroutineScope3;
        this.recorder = clockSync;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher4.launch(this.scope, null, null, new PreviousMonthScroll(this.recorder, null), 3);
        return UnitValue.UNIT;
    }
}
