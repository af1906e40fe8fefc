/*
 * Runs the supplied block inside a coroutine and wraps it in optional diagnostics: a "read" event
 * before and a "completed" finish after, carrying whether the result was non-null. Each diagnostic
 * call happens only when IncidentDiagnostics reports ready and a tracker was given. create makes a
 * new instance sharing block and tracker, and invoke runs that instance once with Unit.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.utils.ShareUtilsKt$readSharedInput$2", f = "ShareUtils.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ReadSharedInputContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Object> block;

    public final IncidentDiagnostics.Operation tracker;

    public ReadSharedInputContinuation(Function0<Object> block, IncidentDiagnostics.Operation tracker, Continuation<? super ReadSharedInputContinuation> completion) {
        super(2, (Continuation) completion);
        this.block = block;
        this.tracker = tracker;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReadSharedInputContinuation(this.block, this.tracker, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReadSharedInputContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any diagnostics run.
        ResultKt.throwOnFailure(obj);
        if (IncidentDiagnostics.isReady()) {
            IncidentDiagnostics.Operation operation = this.tracker;
            if (operation != null) {
                try {
                    operation.recordEvent("read", MapsKt.emptyMap());
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        }
        // Exceptions from the block itself are not caught, so when it fails the finish event is
        // never recorded.
        Object result = this.block.invoke();
        if (IncidentDiagnostics.isReady()) {
            IncidentDiagnostics.Operation operation2 = this.tracker;
            if (operation2 != null) {
                try {
                    // has_result is true for any non-null result; a null result still finishes as
                    // completed.
                    Map<String, Boolean> singletonMap = Collections.singletonMap("has_result", Boolean.valueOf(result != null));
                    singletonMap.getClass();
                    operation2.finish("completed", singletonMap);
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        }
        return result;
    }
}
