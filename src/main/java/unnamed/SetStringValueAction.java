package unnamed;

public final class SetStringValueAction implements SingleParamCallback {
    public final f4m target;

    public SetStringValueAction(f4m target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        // A null string throws NullPointerException before the target changes.
        text.getClass();
        this.target.setValue(text);
        return UnitValue.UNIT;
    }
}
