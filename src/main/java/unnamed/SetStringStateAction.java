package unnamed;

public final class SetStringStateAction implements SingleParamCallback {
    public final MutableState state;

    public SetStringStateAction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        String value = (String)object;
        value.getClass();
        this.state.setValue(value);
        return UnitValue.UNIT;
    }
}
