package unnamed;

public final class IntStateSetter2 implements SingleParamCallback {
    public final f4m state;

    public IntStateSetter2(final f4m state) {
        this.state = state;
    }

    @Override
    public final Object invoke(final Object value) {
        // A non-Integer argument throws ClassCastException; null is passed through.
        Integer integer = (Integer) value;
        this.state.setValue(integer);
        return UnitValue.UNIT;
    }
}
