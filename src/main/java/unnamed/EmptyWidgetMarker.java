/*
 * Marker type implementing WidgetMarker, with no fields or methods of its own.
 */
package unnamed;

public final class EmptyWidgetMarker implements WidgetMarker {
}
