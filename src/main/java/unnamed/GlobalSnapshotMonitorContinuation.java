/*
 * Holds the locals and resume point of a suspended globalSnapshotMonitor. invokeSuspend stores the
 * resumed result, flags label and calls the function again with this same object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugInfo(c = "androidx.glance.session.GlobalSnapshotManagerKt", f = "GlobalSnapshotManager.kt", l = 89, m = "globalSnapshotMonitor")
public final class GlobalSnapshotMonitorContinuation extends ContinuationImpl {
    public AtomicBoolean L$0;
    public ObserverHandle L$1;
    public SnapshotChannel L$2;
    public SnapshotChannelIterator L$3;
    public int label;
    public Object result;

    public GlobalSnapshotMonitorContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so globalSnapshotMonitor
        // reuses this continuation instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return GlobalSnapshotManagerFunctions.globalSnapshotMonitor(this);
    }
}
