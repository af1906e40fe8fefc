/*
 * Suspended state of AgentSessionDao.softDelete$suspendImpl. Its fields keep the method's local
 * values and the step counter label between suspension points. invokeSuspend re-enters the method
 * with this object once the awaited result arrives.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.db.AgentSessionDao", f = "AgentSessionDao.kt", l = {227, 228, 236, 239,
        245}, m = "softDelete$suspendImpl", v = 1)
public final class SoftDeleteContinuation extends ContinuationImpl {
    public ArrayList sessions;
    public AgentSessionEntity database;
    public TodoDao transaction;
    public ChatDaoBase sessionType;
    public String sessionId;
    public Object cursor;
    public String userId;
    public AgentSessionDao dao;
    public int label;
    public final AgentSessionDao receiver;
    public Object result;

    public SoftDeleteContinuation(AgentSessionDao agentSessionDao, ContinuationImpl continuation) {
        super(continuation);
        this.receiver = agentSessionDao;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks this call as a resumption, so the method picks up
        // its saved step instead of working from the null arguments passed next.
        this.label |= Integer.MIN_VALUE;
        return AgentSessionDao.softDelete$suspendImpl(this.receiver, null, null, null, null, this);
    }
}
