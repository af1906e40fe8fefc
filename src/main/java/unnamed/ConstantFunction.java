package unnamed;

public final class ConstantFunction implements SingleParamCallback {
    public final Object value;

    public ConstantFunction(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        return this.value;
    }
}
