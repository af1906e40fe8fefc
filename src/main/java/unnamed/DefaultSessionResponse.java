/*
 * A Stateful BaseContinuation whose ProtoMessage goes straight to the superclass constructor.
 */
package unnamed;

public final class DefaultSessionResponse extends BaseContinuation implements Stateful {
    public DefaultSessionResponse(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
