/*
 * Continuation for NoteSyncManager.checkFileHash that holds the state-machine label and the saved
 * locals across its suspension points.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.sync.NoteSyncManager", f = "NoteSyncManager.kt", l = {2037, 2040, 2046, 2057, 2059, 2061, 2068, 2074}, m = "checkFileHash", v = 1)
public final class CheckFileHashContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public List pendingFiles;
    public NoteRecord syncState;
    public List hashes;
    public Exception error;
    public Exception failure;
    public SyncSnapshot manager;
    public final NoteSyncManager outer1;

    public CheckFileHashContinuation(final NoteSyncManager outer1, ContinuationImpl continuation2) {
        super(continuation2);
        this.outer1 = outer1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resume, so checkFileHash continues from this
        // object's saved fields instead of its arguments. That is why nulls are passed.
        this.stateBits |= 0x80000000;
        return this.outer1.checkFileHash(null, null, this);
    }
}
