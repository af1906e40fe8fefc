package unnamed;

public final class NoOpInvoker implements SingleParamCallback {
    /**
     * The argument is cast to Offset and otherwise ignored; UNIT is always returned.
     */
    public final Object invoke(Object offset) {
        Offset offsetValue = (Offset) offset;

        return UnitValue.UNIT;
    }
}
