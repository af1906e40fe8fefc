package unnamed;

public final class ValueUpdater implements SingleParamCallback {

    public final MutableState state;

    public ValueUpdater(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        RectF2 it = (RectF2) obj;
        this.state.setValue(it);
        return UnitValue.UNIT;
    }
}
