/*
 * Holds suspension state for NoteSyncManager.syncNoteDeleted, namely an iterator, a step index and
 * the label. On resume, it stores the result and calls the method again, passing itself as the
 * continuation.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.sync.NoteSyncManager", f = "NoteSyncManager.kt", l = {589}, m = "syncNoteDeleted", v = 1)
public final class SyncNoteDeletedContinuation extends ContinuationImpl {
    public Iterator iterator;
    public int stepIndex;
    public Object result;
    public int label;
    public final NoteSyncManager syncManager;

    public SyncNoteDeletedContinuation(NoteSyncManager noteSyncManager, ContinuationImpl continuation) {
        super(continuation);
        this.syncManager = noteSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks this call as a resume, so syncNoteDeleted restores
        // its progress from this object; the null argument is not used for resumed work.
        this.label |= Integer.MIN_VALUE;
        return syncManager.syncNoteDeleted(null, this);
    }
}
