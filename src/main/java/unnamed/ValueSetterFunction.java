package unnamed;

public final class ValueSetterFunction implements SingleParamCallback {
    public final MutableState state;
    public ValueSetterFunction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        TextFieldValue textFieldValue = (TextFieldValue) obj;
        this.state.setValue(textFieldValue);
        return UnitValue.UNIT;
    }
}
