package unnamed;

import java.util.Set;

@u6e(c = "com.lorleto.prirelia.common.data.sync.v2.FileSyncQueue", f = "FileSyncQueue.kt", l = {158}, m = "getUserRetryFiles", v = 1)
public final class GetUserRetryFilesContinuation extends bdd {
    public final FileSyncQueue queue;
    public int labelIndex;
    public Object result;
    public String userId;
    public Set fileIds;

    public GetUserRetryFilesContinuation(FileSyncQueue queue, bdd completion) {
        super(completion);
        this.queue = queue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelIndex |= Integer.MIN_VALUE;
        return queue.getUserRetryFiles(null, null, null, this);
    }
}
