/*
 * Holds a single shared instance of itself in INSTANCE and declares nothing else.
 */
package unnamed;

public final class InstanceHolder2 {
    public static final InstanceHolder2 INSTANCE = new InstanceHolder2();
}
