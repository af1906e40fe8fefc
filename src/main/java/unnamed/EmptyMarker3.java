/*
 * Empty LazyItemScope implementation with no state or methods of its own.
 */
package unnamed;

public final class EmptyMarker3 implements LazyItemScope {
    public EmptyMarker3() {
    }
}
