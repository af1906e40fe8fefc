/*
 * Holds the suspended state of a coroutine that drives SessionGate.runExclusive. The label,
 * spilled locals and the last result live in its fields, and each resumption re-enters
 * runExclusive with this same object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.data.sync.v2.FileRetryCoordinator",
        f = "FileRetryCoordinator.kt",
        l = {58, 22},
        m = "runSync",
        v = 1
)
public final class RunSyncContinuation<T> extends ContinuationImpl {
    public final SessionGate coordinator;
    public SuspendAction2 lock;
    public SuspendLambda syncResult;
    public Object result;
    public int label;
    public int labelBits;

    public RunSyncContinuation(SessionGate coordinator, ContinuationImpl continuation) {
        super(continuation);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the re-entered call, by Kotlin's suspend convention, that it
        // is resuming this continuation rather than starting fresh.
        this.labelBits |= Integer.MIN_VALUE;
        return this.coordinator.runExclusive(null, this);
    }
}
