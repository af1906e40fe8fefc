/*
 * Holds the suspended state of FileSyncQueue.getUserRetryFiles across its single suspension point:
 * the queue to call back, the label, the last result, userId and fileIds.
 */
package unnamed;

import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.sync.v2.FileSyncQueue", f = "FileSyncQueue.kt", l = {158}, m = "getUserRetryFiles", v = 1)
public final class GetUserRetryFilesContinuation extends ContinuationImpl {
    public final FileSyncQueue queue;
    public int labelIndex;
    public Object result;
    public String userId;
    public Set fileIds;

    public GetUserRetryFilesContinuation(FileSyncQueue queue, ContinuationImpl completion) {
        super(completion);
        this.queue = queue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, and the callee restores its arguments from these fields
        // instead of the null parameters.
        this.labelIndex |= Integer.MIN_VALUE;
        return queue.getUserRetryFiles(null, null, null, this);
    }
}
