/*
 * Abstract Key2 subtype whose subclasses supply a Delegate from createDelegate.
 */
package unnamed;

public abstract class BaseDelegateProvider extends Key2 {
    public abstract Delegate createDelegate();
}
