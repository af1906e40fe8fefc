/*
 * Abstract base requiring subclasses to report a long timestamp and an int size.
 */
package unnamed;

public abstract class Measurement {
  public Measurement() {}

  public abstract long timestamp();

  public abstract int size();
}
