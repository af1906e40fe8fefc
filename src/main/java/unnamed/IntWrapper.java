package unnamed;

public final class IntWrapper implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        // Fails fast with a NullPointerException on null, before the Integer cast.
        obj.getClass();
        return new IntBox(((Integer) obj).intValue());
    }
}
