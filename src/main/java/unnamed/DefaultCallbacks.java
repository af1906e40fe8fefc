/*
 * A single shared Callbacks instance that adds no behavior of its own.
 */
package unnamed;

public final class DefaultCallbacks implements Callbacks {
    public static final DefaultCallbacks INSTANCE = new DefaultCallbacks();
}
