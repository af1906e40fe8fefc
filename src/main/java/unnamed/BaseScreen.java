/*
 * Abstract Key2 subtype that requires each subclass to supply a ScreenDelegate.
 */
package unnamed;

public abstract class BaseScreen extends Key2 {
    public abstract ScreenDelegate getDelegate();
}
