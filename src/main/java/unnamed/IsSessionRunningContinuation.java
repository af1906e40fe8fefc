/*
 * Saved state of a suspended isSessionRunning call on the captured SessionManager, with fields for
 * the session key and manager used after resuming. invokeSuspend stores the result, sets the top
 * bit of resultFlags and calls isSessionRunning again with null arguments and this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.glance.session.SessionManagerImpl$scope$1", f = "SessionManager.kt", l = {132}, m = "isSessionRunning")
public final class IsSessionRunningContinuation extends ContinuationImpl {
    public String sessionKey;
    public SessionManager savedManager;
    public Object result;
    public int resultFlags;
    public final SessionManager manager;

    public IsSessionRunningContinuation(SessionManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags = this.resultFlags | 0x80000000;
        return this.manager.isSessionRunning(null, null, this);
    }
}
