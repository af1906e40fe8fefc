package unnamed;

import androidx.lifecycle.Lifecycle;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "coil.request.ViewTargetRequestManager$dispose$1", f = "ViewTargetRequestManager.kt", l = {}, m = "invokeSuspend")
public final class ViewDisposeAction extends SuspendLambda2 implements Function2 {
    public final ViewTargetRequestManager listener;

    public ViewDisposeAction(ViewTargetRequestManager manager, Continuation3<? super ViewDisposeAction> continuation) {
        super(2, (Continuation3) continuation);
        this.listener = manager;
    }

    @Override
    public final Continuation3<Unit> create(Object coroutineScope, Continuation3<?> continuation) {
        // Each call builds a fresh instance bound to the same manager.
        return (Continuation3<Unit>) (Continuation3) new ViewDisposeAction(this.listener, (Continuation3) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((ViewDisposeAction) ((Object) create((CoroutineScope3) coroutineScope, (Continuation3) obj))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ViewTargetRequestManager current = this.listener;
        RequestDelegate currentRequest = current.disposable;
        if (currentRequest != null) {
            Lifecycle lifecycle = currentRequest.lifecycle;
            currentRequest.job.cancel(null);
            lifecycle.d(currentRequest);
        }
        // Cleared even when no request was held.
        current.disposable = null;
        return Unit.INSTANCE;
    }
}
