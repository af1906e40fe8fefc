/*
 * Holds one shared NullResultFunction, created when this class is first initialized.
 */
package unnamed;

public final class SharedInstances {
    public static final NullResultFunction INSTANCE = new NullResultFunction();
}
