/*
 * Holds one shared instance in a volatile static field, so a write from one thread is seen by
 * reads on others.
 */
package unnamed;

public final class DefaultInstanceHolder2 {
    public static volatile SharedInstance instance;
}
