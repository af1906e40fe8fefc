/*
 * Continuation that passes the given message straight to BaseContinuation's constructor.
 */
package unnamed;

public final class ProtoMessageWrapper2 extends BaseContinuation implements Stateful {
    public ProtoMessageWrapper2(DefaultMessage defaultMessage) {
        super(defaultMessage);
    }
}
