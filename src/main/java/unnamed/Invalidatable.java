/*
 * Single-method contract for objects that callers can ask to invalidate.
 */
package unnamed;

public interface Invalidatable {
    void invalidate();
}
