package unnamed;

public final class AlwaysTrueFunction implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return Boolean.TRUE;
    }
}
