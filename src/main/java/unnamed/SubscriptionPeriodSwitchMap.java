/*
 * Lookup table from a SubscriptionPeriod ordinal to a case number: Monthly maps to 1, Annual to 2,
 * and any other constant to 0. Each NoSuchFieldError is caught, so a constant that is missing at
 * run time leaves its slot at 0 instead of failing class initialization.
 */
package unnamed;

public final class SubscriptionPeriodSwitchMap {
    public static final int[] $SwitchMap$unnamed$SubscriptionPeriod;

    static {
        int[] map = new int[SubscriptionPeriod.values().length];
        try {
            map[SubscriptionPeriod.Monthly.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SubscriptionPeriod.Annual.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SubscriptionPeriod = map;
    }
}
