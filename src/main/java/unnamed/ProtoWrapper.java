/*
 * Continuation subclass that hands its ProtoState to the base constructor and adds nothing else.
 */
package unnamed;

public final class ProtoWrapper extends BaseContinuation implements Stateful {
    public ProtoWrapper(ProtoState state) {
        super(state);
    }
}
