package unnamed;

@u6e(c = "com.lorleto.prirelia.common.repository.AgentSessionRepository", f = "AgentSessionRepository.kt", l = 476, m = "pinSession", v = 1)
public final class PinSessionContinuation extends bdd {
    public final AgentSessionRepository repository;
    public Object result;
    public int label;

    public PinSessionContinuation(AgentSessionRepository repository, bdd continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return repository.pinSession(null, false, this);
    }
}
