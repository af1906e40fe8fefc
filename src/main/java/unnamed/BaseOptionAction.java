/*
 * Abstract base for CaptureSession implementations that adds no members of its own.
 */
package unnamed;

public abstract class BaseOptionAction implements CaptureSession {
}
