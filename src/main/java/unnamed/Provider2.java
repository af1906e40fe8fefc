/*
 * Generic supplier interface with a single get method that returns a T.
 */
package unnamed;

public interface Provider2<T> {
    T get();
}
