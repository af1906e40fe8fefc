/*
 * Suspend-state holder for AgentSessionRepository.pinSession. On resume, invokeSuspend stores the
 * result and sets the sign bit of label, marking this continuation as a resumption. It then calls
 * pinSession again with null, false and itself. The saved state, not those arguments, carries the
 * call forward.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.AgentSessionRepository", f = "AgentSessionRepository.kt", l = 476, m = "pinSession", v = 1)
public final class PinSessionContinuation extends ContinuationImpl {
    public final AgentSessionRepository repository;
    public Object result;
    public int label;

    public PinSessionContinuation(AgentSessionRepository repository, ContinuationImpl continuation) {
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
