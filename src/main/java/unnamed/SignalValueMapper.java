package unnamed;

public final class SignalValueMapper implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        c4f value = (c4f) obj;
        return new tt0(value.a);
    }
}
