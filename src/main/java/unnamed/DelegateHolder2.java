/*
 * Wraps an EmptyMarker6 delegate as a PressEvent and adds no behaviour.
 */
package unnamed;

public final class DelegateHolder2 implements PressEvent {
    public final EmptyMarker6 delegate;

    public DelegateHolder2(EmptyMarker6 emptyMarker6) {
        this.delegate = emptyMarker6;
    }
}
