package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CancellationException;

@u6e(c = "com.lorleto.prirelia.common.utils.ShareUtilsKt$readSharedInput$2", f = "ShareUtils.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ReadSharedInputContinuation extends msv implements pbh {
    public final zah<Object> block;

    public final IncidentDiagnostics.Operation tracker;

    public ReadSharedInputContinuation(zah<Object> block, IncidentDiagnostics.Operation tracker, zcd<? super ReadSharedInputContinuation> completion) {
        super(2, (zcd) completion);
        this.block = block;
        this.tracker = tracker;
    }

    @Override
    public final zcd<jvx> create(Object value, zcd<?> completion) {
        // Each call builds a fresh continuation with the same block and tracker.
        return (zcd<jvx>) (zcd) new ReadSharedInputContinuation(this.block, this.tracker, (zcd) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReadSharedInputContinuation) (Object) create((pgd) scope, (zcd) completion)).invokeSuspend(jvx.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x2r.b(obj);
        if (IncidentDiagnostics.isReady()) {
            IncidentDiagnostics.Operation operation = this.tracker;
            if (operation != null) {
                // Diagnostics run only when ready and a tracker exists; their failures are
                // swallowed, but cancellation is rethrown so the coroutine still stops.
                try {
                    operation.recordEvent("read", kkf.a);
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
        }
        // Exceptions from the block are not caught here, so finish is then never reported.
        Object result = this.block.invoke();
        if (IncidentDiagnostics.isReady()) {
            IncidentDiagnostics.Operation operation2 = this.tracker;
            if (operation2 != null) {
                try {
                    // has_result is true only for a non-null result; the result is returned either
                    // way.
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
