package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.AgentSessionRepository", f = "AgentSessionRepository.kt", l = {448, 449}, m = "deleteLocalSession", v = 1)
public final class DeleteLocalSessionContinuation extends ContinuationImpl {
    /**
     * Coroutine state label; the sign bit marks a resumed call.
     */
    public int label;

    /**
     * Result value delivered by this continuation's coroutine.
     */
    public Object result;

    /**
     * Repository whose deleteLocalSession call this continuation resumes.
     */
    public final RecordingRepository repository;

    public DeleteLocalSessionContinuation(RecordingRepository agentSessionRepository, ContinuationImpl d) {
        super(d);
        this.repository = agentSessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteLocalSession(null, null, this);
    }
}
