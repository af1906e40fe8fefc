/*
 * Contract for objects that expose a Delegate through getDelegate.
 */
package unnamed;

public interface DelegateHolder3 {
    Delegate getDelegate();
}
