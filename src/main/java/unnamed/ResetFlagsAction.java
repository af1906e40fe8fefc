package unnamed;

public final class ResetFlagsAction implements ThunkCallback{
    public final f4m isRunning;
    public final f4m isFinished;

    public ResetFlagsAction(f4m isRunning, f4m isFinished) {
        this.isRunning = isRunning;
        this.isFinished = isFinished;
    }

    @Override
    public final Object invoke() {
        this.isRunning.setValue(Boolean.FALSE);
        this.isFinished.setValue(Boolean.TRUE);
        return UnitValue.UNIT;
    }
}
