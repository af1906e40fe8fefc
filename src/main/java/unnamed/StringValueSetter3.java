package unnamed;

public final class StringValueSetter3 implements SingleParamCallback {
    public final MutableState target;

    public StringValueSetter3(MutableState target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        // The input must be a String or null. Anything else fails the cast.
        String text = (String) input;
        String value = text;

        target.setValue(value);

        return UnitValue.UNIT;
    }
}
