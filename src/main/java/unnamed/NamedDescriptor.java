/*
 * Abstract base that requires subclasses to supply a name string and a description string.
 */
package unnamed;

public abstract class NamedDescriptor {
  public abstract String getName();

  public abstract String getDescription();

}
