package unnamed;

/**
 * Turns fn(arg) into a no-argument call. fn's result is discarded and UNIT is returned.
 */
public final class IntCallbackThunk implements ThunkCallback {

    public final SingleParamCallback fn;
    public final int arg;

    public IntCallbackThunk(final int arg, final SingleParamCallback fn) {
        this.fn = fn;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        fn.invoke(arg);
        return UnitValue.UNIT;
    }
}
