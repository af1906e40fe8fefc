/*
 * Turns a bound into an int limit.
 */
package unnamed;

public final class OrdinalLimitResolver {
    /**
     * A fixed bound gives its own value. Otherwise the side's ordinal picks the limit: 0 gives
     * Integer.MIN_VALUE and 1 gives Integer.MAX_VALUE. Any other ordinal is reported through
     * ErrorLogger3, and 0 is returned.
     */
    public static final int resolveLimit(Bound boundType, BoundSide interpolationType) {
        if (boundType instanceof Bound.Fixed) {
            return ((Bound.Fixed) boundType).value;
        }
        int ordinal = interpolationType.ordinal();
        if (ordinal == 0) {
            return Integer.MIN_VALUE;
        }
        if (ordinal == 1) {
            return Integer.MAX_VALUE;
        }
        ErrorLogger3.report();
        return 0;
    }
}
