/*
 * Holds a nullable last timestamp in milliseconds and an all-time count starting at zero.
 */
package unnamed;

public final class Counter {
    public Long lastTimestampMs;
    public int allTimeCount = 0;
}
