/*
 * Declares a test of whether two values count as equivalent.
 */
package unnamed;

public interface Equivalence<T> {
    boolean isEquivalent(T p0, T p1);
}
