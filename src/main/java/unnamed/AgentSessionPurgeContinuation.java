/*
 * Holds the saved state of the leaked-session purge coroutine, so
 * AgentSessionSyncManager.purgeLeakedSessions can stop at a suspension point and carry on later.
 * The fields keep the loop's iterator, the leaked set, counters and the current session between
 * suspensions.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.lorleto.prirelia.common.data.sync.AgentSessionSyncManager", f="AgentSessionSyncManager.kt", l={936, 723, 722, 947, 736, 741}, m="purgeLeakedSessions", v=1)
public final class AgentSessionPurgeContinuation extends ContinuationImpl {
    public String key;
    public Iterator iterator;
    public Set leakedSessions;
    public int step;
    public int count;
    public int index;
    public SuspendAction2 previous;
    public SuspendAction2 session;
    public String sessionId;
    public long timestamp;
    public Object result;
    public int label;
    public final AgentSessionSyncManager manager;

    public AgentSessionPurgeContinuation(AgentSessionSyncManager agentSessionSyncManager, ContinuationImpl continuation2) {
        super(continuation2);
        this.manager = agentSessionSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks this as a resumed continuation, so purgeLeakedSessions reads
        // its saved fields instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        // All state travels in this continuation; the other arguments are passed as null or zero.
        return AgentSessionSyncManager.purgeLeakedSessions(this.manager, null, 0, null, 0L, (ContinuationImpl)this);
    }
}
