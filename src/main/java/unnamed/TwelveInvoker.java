package unnamed;

public final class TwelveInvoker implements ThunkCallback {
    public final Function1 callback;

    public TwelveInvoker(Function1 callback) {
        this.callback = callback;
    }

    public final Object invoke() {
        // Always passes 12 to the callback and discards its result.
        Integer twelve = Integer.valueOf(12);
        this.callback.invoke(twelve);
        return UnitValue.UNIT;
    }
}
