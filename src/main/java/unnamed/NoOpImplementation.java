/*
 * Implements Capability without declaring any fields or methods of its own.
 */
package unnamed;

public final class NoOpImplementation implements Capability {}
