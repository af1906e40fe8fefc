package unnamed;

public final class CancelJobAction implements ThunkCallback {
    public final CardRecorder owner;

    public CancelJobAction(CardRecorder owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        CardRecorder owner = this.owner;
        CancellableJob job = owner.job;
        if (job != null) {
            job.cancel(null);
        }

        owner.onStart.invoke();
        return UnitValue.UNIT;
    }
}
