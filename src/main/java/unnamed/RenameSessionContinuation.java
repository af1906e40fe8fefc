/*
 * Saves the suspended state of a repository's renameSession coroutine. When resumed, it stores the
 * result, sets the top bit of label, and calls renameSession again with itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.AgentSessionRepository", f = "AgentSessionRepository.kt", l = {497}, m = "renameSession", v = 1)
public final class RenameSessionContinuation extends ContinuationImpl {
    public final AgentSessionRepository repository;
    public int label;
    public Object result;

    public RenameSessionContinuation(AgentSessionRepository agentSessionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = agentSessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // In Kotlin's coroutine state-machine convention, the top bit marks the call as a
        // resumption, so the method restores its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.renameSession(null, null, this);
    }
}
