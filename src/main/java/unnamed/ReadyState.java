/*
 * Single-method contract that reports whether the implementer is ready.
 */
package unnamed;

public interface ReadyState {
    boolean isReady();
}
