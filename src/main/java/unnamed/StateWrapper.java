/*
 * BaseContinuation subclass marked Stateful that only passes its WrappedState to the superclass.
 */
package unnamed;

public final class StateWrapper extends BaseContinuation implements Stateful {
    public StateWrapper(WrappedState state) {
        super(state);
    }
}
