/*
 * Listener that declares no members of its own, so it has only what FutureListeners.Listener
 * provides.
 */
package unnamed;

public final class NoOpListener4 implements FutureListeners.Listener {
}
