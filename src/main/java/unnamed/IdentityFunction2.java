package unnamed;

public final class IdentityFunction2 implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
