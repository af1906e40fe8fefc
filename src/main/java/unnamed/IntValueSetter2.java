package unnamed;

public final class IntValueSetter2
implements SingleParamCallback {
    public final IntHolder setting;

    public IntValueSetter2(IntHolder intHolder) {
        this.setting = intHolder;
    }

    @Override
    public final Object invoke(Object object) {
        int n = (Integer)object;
        this.setting.setIntValue(n);
        return UnitValue.UNIT;
    }
}
