/*
 * Generic interface with a single getValue accessor returning T.
 */
package unnamed;

public interface ValueHolder7<T> {
   T getValue();
}
