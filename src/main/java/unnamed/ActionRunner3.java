package unnamed;

public final class ActionRunner3 implements ThunkCallback {
    public final ThunkCallback action;

    public ActionRunner3(ThunkCallback action) {
        this.action = action;
    }

    public final Object invoke() {
        this.action.invoke();
        return UnitValue.UNIT;
    }
}
