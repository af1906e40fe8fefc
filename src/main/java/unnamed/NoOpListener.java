/*
 * Implementation of PressEvent that adds no members of its own.
 */
package unnamed;

public final class NoOpListener implements PressEvent {
}
