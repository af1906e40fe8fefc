package unnamed;

public final class NoOpCallback3 implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ((AskContentSourceContent) obj).getClass();
        return UnitValue.UNIT;
    }
}
