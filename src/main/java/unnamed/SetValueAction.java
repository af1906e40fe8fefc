package unnamed;

public final class SetValueAction implements SingleParamCallback {
    public final StateCell state;

    public SetValueAction(StateCell stateCell) {
        this.state = stateCell;
    }

    @Override
    public final Object invoke(Object obj) {
        TextInputValue value = (TextInputValue) obj;
        this.state.setValue(value);
        return UnitValue.UNIT;
    }
}
