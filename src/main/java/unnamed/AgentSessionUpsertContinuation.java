package unnamed;

@ContinuationMetadata(className = "com.lorleto.prirelia.common.data.db.AgentSessionDao", fileName = "AgentSessionDao.kt", lines = {78, 80}, method = "upsert$suspendImpl", version = 1)
public final class AgentSessionUpsertContinuation extends Continuation2 {
    public AgentSessionRecord session;
    public int label;
    public final AgentSessionDao owner;
    public AgentSessionDao dao;
    public Object result;

    public AgentSessionUpsertContinuation(final AgentSessionDao owner, final Continuation2 continuation2) {
        this.owner= owner;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result= result;
        this.label |= Integer.MIN_VALUE;
        return AgentSessionDao.upsert$suspendImpl(this.owner, null, this);
    }
}
