/*
 * A coroutine body that detaches the current request from a view target's request manager. It
 * cancels the request's job, calls lifecycle.d with the request, and clears the manager's
 * disposable. create copies the manager into a fresh instance for each start, and invoke creates
 * that instance and runs it at once with Unit.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "coil.request.ViewTargetRequestManager$dispose$1", f = "ViewTargetRequestManager.kt", l = {}, m = "invokeSuspend")
public final class ViewDisposeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewTargetRequestManager listener;

    public ViewDisposeAction(ViewTargetRequestManager manager, Continuation<? super ViewDisposeAction> continuation) {
        super(2, (Continuation) continuation);
        this.listener = manager;
    }

    @Override
    public final Continuation<Unit> create(Object coroutineScope, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ViewDisposeAction(this.listener, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((ViewDisposeAction) ((Object) create((CoroutineScope) coroutineScope, (Continuation) obj))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any state changes.
        ResultKt.throwOnFailure(obj);
        ViewTargetRequestManager current = this.listener;
        RequestDelegate currentRequest = current.disposable;
        // With no request present only the field is cleared, so a second run just sets null again.
        if (currentRequest != null) {
            Lifecycle lifecycle = currentRequest.lifecycle;
            currentRequest.job.cancel(null);
            lifecycle.d(currentRequest);
        }
        // Clearing the field also stops onViewAttachedToWindow from enqueuing the old request
        // again.
        current.disposable = null;
        return Unit.INSTANCE;
    }
}
