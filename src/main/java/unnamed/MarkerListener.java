/*
 * Adds nothing to CaptureParameters; it only gives a distinct type name.
 */
package unnamed;

public interface MarkerListener extends CaptureParameters {
}
