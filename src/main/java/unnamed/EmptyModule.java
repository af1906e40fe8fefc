/*
 * Subclass of b7m that inherits everything and adds no members.
 */
package unnamed;

public final class EmptyModule extends b7m {}
