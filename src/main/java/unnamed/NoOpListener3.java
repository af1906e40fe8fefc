/*
 * Listener with no members of its own; everything it offers comes from the interface.
 */
package unnamed;

public final class NoOpListener3 implements Listener {}
