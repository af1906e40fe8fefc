/*
 * Implements Marker and declares nothing else.
 */
package unnamed;

public final class EmptyMarker8 implements Marker {
}
