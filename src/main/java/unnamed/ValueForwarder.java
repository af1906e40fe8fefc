package unnamed;

public final class ValueForwarder implements SingleParamCallback {
    public final MutableState target;

    public ValueForwarder(MutableState mutableState) {
        this.target = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        ToggleEvent toggleEvent = (ToggleEvent) obj;
        toggleEvent.getClass();
        Boolean value2 = toggleEvent.value();
        this.target.setValue(value2);
        return UnitValue.UNIT;
    }
}
