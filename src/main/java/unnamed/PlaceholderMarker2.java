/*
 * An empty implementation of Marker that declares no members or state of its own.
 */
package unnamed;

public final class PlaceholderMarker2 implements Marker {
}
