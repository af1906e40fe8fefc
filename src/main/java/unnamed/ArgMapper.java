package unnamed;

public final class ArgMapper implements SingleParamCallback {
    public final int kind;

    public ArgMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Float) obj).floatValue();
                return UnitValue.INSTANCE;
            case 1:
                int iIntValue = (Integer) obj;
                return new FontStyleSpan(iIntValue);
            default:
                ((Long) obj).longValue();
                return UnitValue.INSTANCE;
        }
    }
}
