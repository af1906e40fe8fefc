/*
 * Shared typed coil3 Extras keys; each carries the default given to its constructor, which is -1
 * for three of them, false for the Boolean key and 2 for maxConcurrencyKey.
 */
package unnamed;

import coil3.Extras;

public final class ConfigKeys {
    public static final Extras.Key<Integer> retryCountKey = new Extras.Key<>(-1);
    public static final Extras.Key<Boolean> isEnabledKey = new Extras.Key<>(false);
    public static final Extras.Key<Long> timeoutKey = new Extras.Key<>(-1L);
    public static final Extras.Key<Double> scaleKey = new Extras.Key<>(-1.0D);
    public static final Extras.Key<Integer> maxConcurrencyKey = new Extras.Key<>(2);
}
