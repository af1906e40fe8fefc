/*
 * Carries the state of AgentSessionDao.upsert$suspendImpl across its suspension points;
 * invokeSuspend stores the resumed result and re-enters that method with this continuation and a
 * null second argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.data.db.AgentSessionDao", f = "AgentSessionDao.kt", l = {78, 80}, m = "upsert$suspendImpl", v = 1)
public final class AgentSessionUpsertContinuation extends ContinuationImpl {
    public AgentSessionRecord session;
    public int label;
    public final AgentSessionDao owner;
    public AgentSessionDao dao;
    public Object result;

    public AgentSessionUpsertContinuation(final AgentSessionDao owner, final ContinuationImpl continuation2) {
        super(continuation2);
        this.owner= owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result= result;
        // Setting the sign bit of label marks this continuation as resumed rather than newly
        // created, following the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return AgentSessionDao.upsert$suspendImpl(this.owner, null, this);
    }
}
