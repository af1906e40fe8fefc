/*
 * Keeps the state of a suspended NoteSyncDao.batchEnsureAndSyncRemote call. Its fields hold the
 * DAO, a list, a string and an iterator between suspensions, and invokeSuspend saves the result
 * and calls the implementation again with this object.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.db.NoteSyncDao", f = "NoteSyncDao.kt", l = {109, 112}, m = "batchEnsureAndSyncRemote$suspendImpl", v = 1)
public final class NoteSyncBatchContinuation extends ContinuationImpl {
    public NoteSyncDao L$0;
    public List L$1;
    public String L$2;
    public Iterator L$3;
    public int label;
    public Object result;
    public final NoteSyncDao this$0;

    public NoteSyncBatchContinuation(NoteSyncDao noteSyncDao, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = noteSyncDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, the Kotlin coroutine signal that this call is a resume; both
        // other arguments are passed as null.
        this.label |= Integer.MIN_VALUE;
        return NoteSyncDao.batchEnsureAndSyncRemote$suspendImpl(this.this$0, null, null, this);
    }
}
