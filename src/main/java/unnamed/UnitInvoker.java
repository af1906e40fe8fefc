package unnamed;

public final class UnitInvoker implements ThunkCallback {
    public final ThunkCallback $action;

    public UnitInvoker(ThunkCallback action) {
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        return UnitValue.UNIT;
    }
}
