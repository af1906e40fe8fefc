package unnamed;

public final class ConfigKeys {
    /**
     * Each constructor argument is that key's default, for example 2 for maxConcurrencyKey.
     */
    public static final k0g.b<Integer> retryCountKey = new k0g.b<>(-1);
    public static final k0g.b<Boolean> isEnabledKey = new k0g.b<>(false);
    public static final k0g.b<Long> timeoutKey = new k0g.b<>(-1L);
    public static final k0g.b<Double> scaleKey = new k0g.b<>(-1.0D);
    public static final k0g.b<Integer> maxConcurrencyKey = new k0g.b<>(2);
}
