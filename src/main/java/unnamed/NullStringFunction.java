package unnamed;

public final class NullStringFunction implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        ((String) obj).getClass();
        return null;
    }
}
