package unnamed;

public final class NullCheckFunction implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return (FloatRect) obj == null;
    }
}
