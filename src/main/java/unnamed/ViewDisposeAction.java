package unnamed;

@u6e(c = "coil.request.ViewTargetRequestManager$dispose$1", f = "ViewTargetRequestManager.kt", l = {}, m = "invokeSuspend")
public final class ViewDisposeAction extends SuspendLambda2 implements pbh {
    public final ViewTargetRequestManager listener;

    public ViewDisposeAction(ViewTargetRequestManager manager, Continuation3<? super ViewDisposeAction> continuation) {
        super(2, (Continuation3) continuation);
        this.listener = manager;
    }

    @Override
    public final Continuation3<UnitValue> create(Object coroutineScope, Continuation3<?> continuation) {
        // Each call builds a fresh instance bound to the same manager.
        return (Continuation3<UnitValue>) (Continuation3) new ViewDisposeAction(this.listener, (Continuation3) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((ViewDisposeAction) ((Object) create((CoroutineScope3) coroutineScope, (Continuation3) obj))).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x2r.b(obj);
        ViewTargetRequestManager current = this.listener;
        RequestDelegate currentRequest = current.disposable;
        if (currentRequest != null) {
            androidx.lifecycle.h lifecycle = currentRequest.lifecycle;
            currentRequest.job.cancel(null);
            lifecycle.d(currentRequest);
        }
        // Cleared even when no request was held.
        current.disposable = null;
        return UnitValue.UNIT;
    }
}
