package unnamed;

public final class OptionalAction implements ThunkCallback {
    public final ThunkCallback action;

    public OptionalAction(ThunkCallback action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        ThunkCallback action = this.action;
        if (action != null) {
            action.invoke();
        }
        return UnitValue.UNIT;
    }
}
