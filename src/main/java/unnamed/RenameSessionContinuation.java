package unnamed;

@u6e(c = "com.lorleto.prirelia.common.repository.AgentSessionRepository", f = "AgentSessionRepository.kt", l = {497}, m = "renameSession", v = 1)
public final class RenameSessionContinuation extends bdd {
    public final AgentSessionRepository repository;
    public int label;
    public Object result;

    public RenameSessionContinuation(AgentSessionRepository agentSessionRepository, bdd continuation) {
        super(continuation);
        this.repository = agentSessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.renameSession(null, null, this);
    }
}
