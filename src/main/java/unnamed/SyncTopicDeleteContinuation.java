/*
 * Holds the suspended state of TopicSyncManager.syncTopicDelete between resumptions, keeping the
 * current topic, iterator and counters across its suspension points. On resume it stores the
 * result, flags the label and calls back into syncTopicDelete with itself as the continuation.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.data.sync.TopicSyncManager",
        f = "TopicSyncManager.kt",
        l = {198, 199},
        m = "syncTopicDelete",
        v = 1
)
public final class SyncTopicDeleteContinuation extends ContinuationImpl {
    public final TopicSyncManager owner;
    public NoteSyncItem topic;
    public Iterator iterator;
    public int index;
    public int count;
    public Object result;
    public int suspendState;

    public SyncTopicDeleteContinuation(final TopicSyncManager manager, final ContinuationImpl completion) {
        super(completion);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // sign bit marks the continuation as resumed
        this.suspendState |= 0x80000000;
        // Passes null as the first argument and this object as the continuation, so
        // syncTopicDelete gets the saved fields and result from it.
        return this.owner.syncTopicDelete(null, this);
    }
}
