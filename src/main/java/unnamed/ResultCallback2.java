/*
 * Routes the outcome of a connect request. A successful message is cast to ConnectResult and
 * handed to ConnectFlow.b together with the handler's client, the listener and this callback. An
 * error string goes only to errorHandler.
 */
package unnamed;

public final class ResultCallback2 implements ResultHandler<ConnectResult> {
    public final ResponseListener listener;
    public final ConnectCallbackHandler errorHandler;
    public final ConnectCallbackHandler handler;

    public ResultCallback2(ConnectCallbackHandler handler, ResponseListener listener,
                           ConnectCallbackHandler errorHandler) {
        this.listener = listener;
        this.errorHandler = errorHandler;
        this.handler = handler;
    }

    @Override
    public final void onResult(BaseMessage message) {
        // The cast throws ClassCastException if a message of another type arrives.
        ConnectResult result = (ConnectResult) message;
        ConnectFlow.b(handler.client, result, listener, this);
    }

    @Override
    public final void onError(String str) {
        errorHandler.onError(str);
    }
}
