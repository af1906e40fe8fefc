/*
 * Runs BuildInfo.requireNonNegative on all five ints in argument order.
 */
package unnamed;

public final class IntChecks {
    public static void checkAll(int i, int i2, int i3, int i4, int i5) {
        BuildInfo.requireNonNegative(i);
        BuildInfo.requireNonNegative(i2);
        BuildInfo.requireNonNegative(i3);
        BuildInfo.requireNonNegative(i4);
        BuildInfo.requireNonNegative(i5);
    }
}
