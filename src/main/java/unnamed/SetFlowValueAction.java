package unnamed;

public final class SetFlowValueAction implements SingleParamCallback {
    public final MutableValueState state;

    public SetFlowValueAction(MutableValueState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        this.state.setValue((DragEvent2) obj);
        return UnitValue.INSTANCE;
    }
}
