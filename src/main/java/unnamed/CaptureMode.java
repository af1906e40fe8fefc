/*
 * Names two capture modes, CANVAS and PIXEL_COPY, with no extra data.
 */
package unnamed;

public enum CaptureMode {
  CANVAS,
  PIXEL_COPY
}
