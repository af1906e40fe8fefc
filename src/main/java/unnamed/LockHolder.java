/*
 * Holds one final Object per instance, usable as a synchronized monitor.
 */
package unnamed;

public final class LockHolder {
    public final Object lock = new Object();
}
