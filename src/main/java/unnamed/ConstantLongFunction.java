package unnamed;

public final class ConstantLongFunction implements SingleParamCallback {
    public final long $result;

    public ConstantLongFunction(long j) {
        this.$result = j;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        return Long.valueOf(this.$result);
    }
}
