package unnamed;

import java.util.List;

@u6e(c = "com.lorleto.prirelia.common.data.sync.NoteSyncManager", f = "NoteSyncManager.kt", l = {457, 463}, m = "fetchFileUrlsChunkWithOneRetry", v = 1)
public final class NoteSyncFileUrlsContinuation extends bdd {
    public Object result;
    public int label;
    public final NoteSyncManager repository;
    public String chunkKey;
    public zah retryAction;
    public ApiClient resolver;
    public List urls;

    public NoteSyncFileUrlsContinuation(NoteSyncManager manager, bdd continuation) {
        super(continuation);
        this.repository = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchFileUrlsChunkWithOneRetry(null, null, null, null, this);
    }
}
