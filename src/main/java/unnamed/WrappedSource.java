/*
 * Wraps a PlaceholderMarker as a PressEvent, holding it in one field.
 */
package unnamed;

public final class WrappedSource implements PressEvent {
    public final PlaceholderMarker delegate;

    public WrappedSource(PlaceholderMarker delegate) {
        this.delegate = delegate;
    }
}
