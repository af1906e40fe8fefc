package unnamed;

public final class FutureCallbackAdapter
        implements ErrorCallback {
    public final FutureAdapter.ResultSink<OperationResult> completer;
    public final OperationResult result;

    public FutureCallbackAdapter(FutureAdapter.ResultSink<OperationResult> completer, OperationResult result) {
        this.completer = completer;
        this.result = result;
    }

    @Override
    public final void onFailure(Throwable th) {
        this.completer.setException(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        Void value = (Void) obj;
        this.completer.set(this.result);
    }
}
