package unnamed;

public final class CallbackSubscriber extends BaseContinuation implements Stateful {
    public CallbackSubscriber(hs00 message) {
        super(message);
    }
}
