/*
 * Continuation holding a string and an ApiClientHolder2 across the two suspension points of the
 * session-read call. Resuming stores the result and calls PushStatusCenterRepository.readSession
 * again with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.PushStatusCenterRepository", f = "PushStatusCenterRepository.kt", l = {370, 380}, m = "markSessionRead", v = 1)
public final class MarkSessionReadContinuation extends ContinuationImpl {
    public String savedString;
    public ApiClientHolder2 savedHolder;
    public Object result;
    public int label;
    public final PushStatusCenterRepository repository;

    public MarkSessionReadContinuation(PushStatusCenterRepository pushStatusCenterRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = pushStatusCenterRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The sign bit marks the call as a resumption with this continuation, not a new call. The
        // callee clears the bit and continues from the stored label.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // A null argument is passed because the resumed call works from state held in this
        // continuation.
        return PushStatusCenterRepository.readSession(this.repository, null, this);
    }
}
