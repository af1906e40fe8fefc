/*
 * Declares an empty interface that only serves as a type marker.
 */
package unnamed;

public interface PlaceholderContract {
}
