/*
 * Subclass of StreamBase that only forwards its context to the superclass constructor.
 */
package unnamed;

public final class StreamWrapper extends StreamBase {
  public StreamWrapper(final StreamContext context) {
    super(context);
  }
}
