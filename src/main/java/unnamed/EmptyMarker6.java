/*
 * Empty class implementing Marker; it declares no fields or methods.
 */
package unnamed;

public final class EmptyMarker6 implements Marker {
}
