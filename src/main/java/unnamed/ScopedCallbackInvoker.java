package unnamed;

/**
 * An event listener that casts each event to a CallbackRegistry.Receiver and hands it the captured
 * CallbackScope.
 */
public final class ScopedCallbackInvoker implements EventHub.Listener {

    public final CallbackScope scope;

    public ScopedCallbackInvoker(CallbackScope callbackScope) {
        this.scope = callbackScope;
    }

    @Override
    public final void invoke(Object obj) {
        CallbackScope callbackScope = this.scope;
        ((CallbackRegistry.Receiver) obj).receive(callbackScope);
    }
}
