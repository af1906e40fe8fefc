/*
 * Carries the suspended state of AgentSessionRepository.getSuggestedQueries between suspension
 * points. On resumption, invokeSuspend records the result, sets the sign bit of state and calls
 * getSuggestedQueries again with this object. The session field is left for that method to set and
 * read.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.AgentSessionRepository", f = "AgentSessionRepository.kt", l = {691, 698}, m = "getSuggestedQueries", v = 1)
public final class GetSuggestedQueriesContinuation extends ContinuationImpl {
    public ApiClientHolder2 session;
    public Object result;
    public int state;
    public final AgentSessionRepository repository;

    public GetSuggestedQueriesContinuation(AgentSessionRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return repository.getSuggestedQueries(this);
    }
}
