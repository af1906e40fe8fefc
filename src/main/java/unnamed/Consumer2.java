/*
 * Generic callback with a single method that accepts one value and returns nothing.
 */
package unnamed;

public interface Consumer2<T> {
    void accept(T t);
}
