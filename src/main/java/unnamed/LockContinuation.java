/*
 * Continuation for MultiProcessCoordinator.lock: it keeps the lock file, state and owner across
 * that routine's suspension points so the routine can continue where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.datastore.core.MultiProcessCoordinator", f = "MultiProcessCoordinator.android.kt", l = {211, 47, 48}, m = "lock")
public final class LockContinuation<T> extends ContinuationImpl {
    public Object lockFile;
    public Object state;
    public Object owner;
    public Object result;
    public int label;
    public final MultiProcessCoordinator coordinator;

    public LockContinuation(MultiProcessCoordinator coordinator, ContinuationImpl completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on label marks this call as a resumption; lock then restores its state from
        // these fields instead of from its null first argument.
        this.label |= Integer.MIN_VALUE;
        return coordinator.lock(null, this);
    }
}
