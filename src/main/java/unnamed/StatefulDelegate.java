/*
 * BaseContinuation subclass marked Stateful that passes its DelegateSource to the superclass.
 */
package unnamed;

public final class StatefulDelegate extends BaseContinuation implements Stateful {
    public StatefulDelegate(DelegateSource source) {
        super(source);
    }
}
