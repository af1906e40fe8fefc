package unnamed;

public final class StateUpdater implements SingleParamCallback {
    public final f4m state;

    public StateUpdater(f4m mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        RectF2 rectF2 = (RectF2) obj;
        // A null rectangle throws NullPointerException here, before the state is written.
        rectF2.getClass();
        this.state.setValue(rectF2);
        return UnitValue.UNIT;
    }
}
