package unnamed;

public final class NullKeyFunction implements SingleParamCallback {
    public static final NullKeyFunction INSTANCE = new NullKeyFunction();

    /**
     * Returns null for every index; a non-Number argument throws ClassCastException.
     */
    public final Object invoke(Object object) {
        ((Number)object).intValue();
        return null;
    }
}
