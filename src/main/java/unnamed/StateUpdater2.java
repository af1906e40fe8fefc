package unnamed;

public final class StateUpdater2 implements SingleParamCallback {
    public final MutableState state;

    public StateUpdater2(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Event event = (Event) obj;
        event.getClass();
        state.setValue(event);
        return UnitValue.UNIT;
    }
}
