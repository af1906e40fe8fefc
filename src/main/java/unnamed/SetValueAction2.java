package unnamed;

public final class SetValueAction2 implements SingleParamCallback {
    public final f4m state;

    public SetValueAction2(f4m state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        this.state.setValue(it);
        return UnitValue.UNIT;
    }
}
