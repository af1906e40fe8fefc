/*
 * Marker type that adds no members to AutoCloseable.
 */
package unnamed;

public interface ClosableHandle extends AutoCloseable {
}
