package unnamed;

public final class StateSetter2 implements SingleParamCallback {
    public final f4m state;
    public final SingleParamCallback onChange;

    public StateSetter2(SingleParamCallback onChange, f4m state) {
        this.state = state;
        this.onChange = onChange;
    }

    /**
     * The state is written before onChange runs, so the callback already sees the new value in
     * state.
     */
    @Override
    public final Object invoke(Object object) {
        FieldValue value = (FieldValue)object;
        this.state.setValue(value);
        this.onChange.invoke(value);
        return UnitValue.UNIT;
    }
}
