package unnamed;

public final class IgnoringConsumer2 implements SingleParamCallback {

    /**
     * Casts the value to Offset only, and otherwise ignores it.
     */
    @Override
    public final Object invoke(Object value) {
        Offset it = (Offset) value;
        return UnitValue.UNIT;
    }
}
