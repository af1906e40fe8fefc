/*
 * Contract for objects that report how many elements they hold through size().
 */
package unnamed;

public interface Countable {
    int size();
}
