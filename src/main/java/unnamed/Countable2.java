/*
 * Single-method contract: implementers report an integer count.
 */
package unnamed;

public interface Countable2 {

    int count();
}
