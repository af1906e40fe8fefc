/*
 * Continuation that carries SyncManager.onLogout across its suspensions, with fields for a string,
 * an index, the resume result and a label word.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.sync.SyncManager", f = "SyncManager.kt", l = { 772, 773 }, m = "onLogout", v = 1)
public final class SyncManagerOnLogoutContinuation extends ContinuationImpl {
    public String savedString;
    public int savedIndex;
    public Object savedResult;
    public int labelBits;
    public final SyncManager syncManager;

    public SyncManagerOnLogoutContinuation(final SyncManager syncManager, final ContinuationImpl continuation) {
        super(continuation);
        this.syncManager = syncManager;
    }

    @Override
    public final Object invokeSuspend(final Object savedResult) {
        this.savedResult = savedResult;
        // The sign bit marks this object as resumed, so onLogout continues with it; null is passed
        // as its second argument.
        this.labelBits |= Integer.MIN_VALUE;
        return SyncManager.onLogout(this.syncManager, null, this);
    }
}
