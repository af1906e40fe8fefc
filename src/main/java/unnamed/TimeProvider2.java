/*
 * Supplies the current time as a long count of milliseconds.
 */
package unnamed;

@StableMarker
public interface TimeProvider2 {
    long currentMillis();
}
