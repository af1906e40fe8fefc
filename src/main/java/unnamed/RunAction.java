package unnamed;

public final class RunAction implements ThunkCallback {
    public final ThunkCallback action;

    public RunAction(ThunkCallback action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return UnitValue.UNIT;
    }
}
