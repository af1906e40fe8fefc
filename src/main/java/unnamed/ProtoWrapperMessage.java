/*
 * Wraps a ProtoLiteMessage by passing it to the BaseContinuation constructor.
 */
package unnamed;

public final class ProtoWrapperMessage extends BaseContinuation implements Stateful {
    public ProtoWrapperMessage(ProtoLiteMessage message) {
        super(message);
    }
}
