package unnamed;

public final class StateUpdater4 implements SingleParamCallback {
    public final StateHolder holder;

    public StateUpdater4(StateHolder stateHolder) {
        this.holder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        dq0 animation = (dq0) obj;
        animation.getClass();
        this.holder.state.setValue(animation.e());
        return UnitValue.UNIT;
    }
}
