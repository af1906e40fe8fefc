/*
 * Holds the suspended state of the manager's start coroutine so it can resume. invokeSuspend
 * stores the resumed value in result, marks label and re-enters start with this object as its
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendMetadata(c = "com.lorleto.prirelia.common.data.sync.AgentSessionSyncManager", f = "AgentSessionSyncManager.kt", l = {936}, m = "start", v = 1)
public final class AgentSessionStartContinuation extends ContinuationImpl {
    public final AgentSessionSyncManager manager;

    public String sessionId;
    public Mutex session;
    public Object result;
    public int label;

    public AgentSessionStartContinuation(AgentSessionSyncManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this as a resumption, so start reuses this frame
        // instead of wrapping it in a new one.
        this.label |= 1 << 31;
        return this.manager.start(null, this);
    }
}
