package unnamed;

public final class StateSetterInvoker implements SingleParamCallback {
    public final f4m state;

    public StateSetterInvoker(f4m mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Selection selection = (Selection) obj;
        selection.getClass();
        this.state.setValue(selection);
        return UnitValue.UNIT;
    }
}
