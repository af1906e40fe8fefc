/*
 * Mutable holder for one long millisecond value, which starts at zero.
 */
package unnamed;

public final class ElapsedTimeHolder {
    public long millis;
}
