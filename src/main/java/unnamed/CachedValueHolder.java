/*
 * Holds one shared string in a static field so any code in the program can read or replace it.
 */
package unnamed;

public final class CachedValueHolder {
    /**
     * Being volatile, a write from one thread is visible to later reads on any other thread.
     */
    public static volatile String cachedValue;
}
