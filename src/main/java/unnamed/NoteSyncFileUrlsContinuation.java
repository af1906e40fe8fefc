/*
 * Coroutine state for fetchFileUrlsChunkWithOneRetry. It keeps the label, the last result and the
 * saved locals across a suspension, and on resume calls that method again with itself as the
 * continuation.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.sync.NoteSyncManager", f = "NoteSyncManager.kt", l = {457, 463}, m = "fetchFileUrlsChunkWithOneRetry", v = 1)
public final class NoteSyncFileUrlsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NoteSyncManager repository;
    public String chunkKey;
    public Function0 retryAction;
    public ApiClient resolver;
    public List urls;

    public NoteSyncFileUrlsContinuation(NoteSyncManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.repository = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label, so the re-entered method knows it is resuming and
        // strips the bit before choosing the step.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchFileUrlsChunkWithOneRetry(null, null, null, null, this);
    }
}
