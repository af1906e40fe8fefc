/*
 * Continuation holding locals of the suspend call fillMissingTitles across its two suspension
 * points. When resumed, invokeSuspend records the result and calls the repository method again
 * with this object.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.AgentSessionRepository", f = "AgentSessionRepository.kt", l = {144, 151}, m = "enrichLocalReferenceTitles", v = 1)
public final class FillMissingTitlesContinuation extends ContinuationImpl {
    // savedDetail, savedList and savedObject keep values alive while the call is suspended. label
    // records which suspension point to resume from.
    public AgentSessionDetail savedDetail;
    public List savedList;
    public Object savedObject;
    public Object result;
    public int label;
    public final AgentSessionRepository repository;

    public FillMissingTitlesContinuation(AgentSessionRepository agentSessionRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = agentSessionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets the re-entered suspend function recognize this object as its
        // own continuation. It then clears the bit and resumes from the stored label rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because on resumption the function continues from the state
        // held in this continuation.
        return this.repository.fillMissingTitles(null, this);
    }
}
